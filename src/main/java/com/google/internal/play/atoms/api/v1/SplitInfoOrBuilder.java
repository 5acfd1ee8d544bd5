/*
 * Common type of SplitInfo and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SplitInfoOrBuilder extends MessageLiteOrBuilder {
}
