/*
 * Memberless type implemented by both UsesFeature and UsesFeature.Builder.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsesFeatureOrBuilder extends MessageLiteOrBuilder {}
