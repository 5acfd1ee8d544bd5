/*
 * Memberless type implemented by both StaticLibrary and StaticLibrary.Builder.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StaticLibraryOrBuilder
    extends MessageLiteOrBuilder {
}
