/*
 * Memberless type implemented by both UsesSdk and UsesSdk.Builder.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsesSdkOrBuilder extends MessageLiteOrBuilder {}
