/*
 * Common type implemented by GetAppSplitsResponse and its Builder; declares no accessors beyond
 * MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

public interface GetAppSplitsResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
