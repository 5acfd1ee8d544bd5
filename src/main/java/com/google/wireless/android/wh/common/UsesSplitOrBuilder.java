/*
 * Common supertype of the UsesSplit message and its Builder; it adds no members beyond
 * MessageLiteOrBuilder.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsesSplitOrBuilder
    extends
    // @@protoc_insertion_point(interface_extends:google.wireless.android.wh.common.UsesSplit)
    MessageLiteOrBuilder {
}
