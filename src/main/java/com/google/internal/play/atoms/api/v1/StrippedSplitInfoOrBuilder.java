/*
 * Common type of StrippedSplitInfo and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StrippedSplitInfoOrBuilder extends MessageLiteOrBuilder {
}
