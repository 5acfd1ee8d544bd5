/*
 * Shared read-only type of IntentFilter and its Builder; declares no members.
 */
package com.google.wireless.android.wh.common;

public interface IntentFilterOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
