/*
 * Common type implemented by SplitId and its Builder; declares no accessors beyond
 * MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

public interface SplitIdOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
