/*
 * Memberless type that UrlMatch and UrlMatch.Builder both implement; it declares no getters.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UrlMatchOrBuilder
    extends MessageLiteOrBuilder {
}
