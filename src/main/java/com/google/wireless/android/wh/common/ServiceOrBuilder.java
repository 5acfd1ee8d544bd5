/*
 * Shared read-only type of Service and its Builder; declares no members.
 */
package com.google.wireless.android.wh.common;

public interface ServiceOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
