/*
 * Shared read-side type, implemented by both Activity and its Builder; declares no methods of its
 * own.
 */
package com.google.wireless.android.wh.common;

public interface ActivityOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
