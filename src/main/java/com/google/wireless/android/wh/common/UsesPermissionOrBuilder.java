/*
 * Memberless type implemented by both UsesPermission and UsesPermission.Builder.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UsesPermissionOrBuilder extends MessageLiteOrBuilder {}
