/*
 * Common type implemented by SharedLibDependency and its Builder; declares no accessors beyond
 * MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

public interface SharedLibDependencyOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

}
