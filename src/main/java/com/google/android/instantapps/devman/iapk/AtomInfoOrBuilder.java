/*
 * Empty marker interface that AtomInfo and its Builder both implement.
 */
package com.google.android.instantapps.devman.iapk;

public interface AtomInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
