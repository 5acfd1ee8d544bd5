/*
 * Shared read-only type of Route and its Builder; declares no members.
 */
package com.google.wireless.android.wh.common;

public interface RouteOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
