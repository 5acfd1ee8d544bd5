/*
 * Common supertype of UsesStaticLibrary and its Builder; it declares none of the getters, which
 * only the message class defines.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsesStaticLibraryOrBuilder
    extends
    // @@protoc_insertion_point(interface_extends:google.wireless.android.wh.common.UsesStaticLibrary)
    MessageLiteOrBuilder {
}
