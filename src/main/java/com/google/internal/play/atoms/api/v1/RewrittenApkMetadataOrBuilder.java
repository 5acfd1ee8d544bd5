/*
 * Common type implemented by RewrittenApkMetadata and its Builder; declares no accessors beyond
 * MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

public interface RewrittenApkMetadataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
