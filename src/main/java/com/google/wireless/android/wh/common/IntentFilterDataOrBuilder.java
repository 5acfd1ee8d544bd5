/*
 * Shared read-only type of IntentFilterData and its Builder; declares no members.
 */
package com.google.wireless.android.wh.common;

public interface IntentFilterDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
