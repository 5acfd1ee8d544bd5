/*
 * Empty interface implemented by both the message class and its builder.
 */
package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetAppSplitsAuxiliaryDataOrBuilder extends MessageLiteOrBuilder {
}
