/*
 * Shared read-side type, implemented by both ContentProvider and its Builder; declares no methods
 * of its own.
 */
package com.google.wireless.android.wh.common;

public interface ContentProviderOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
