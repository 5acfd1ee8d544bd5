/*
 * Shared read-only type of Metadata and its Builder; declares no members.
 */
package com.google.wireless.android.wh.common;

public interface MetadataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
