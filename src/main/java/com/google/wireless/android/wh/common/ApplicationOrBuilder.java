/*
 * Shared read-side type, implemented by both Application and its Builder; declares no methods of
 * its own.
 */
package com.google.wireless.android.wh.common;

public interface ApplicationOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
