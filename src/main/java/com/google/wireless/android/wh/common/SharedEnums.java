/*
 * Holder for enums used across messages; AppType has one constant, APPLICATION, and getNumber
 * returns its wire number 1 for protobuf encoding.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.Internal;

/** Enums shared by the wire messages. */
public final class SharedEnums {
  private SharedEnums() {}

  /** The kind of app a response describes. */
  public enum AppType implements Internal.EnumLite {
    APPLICATION(1);

    private final int value;

    AppType(int value) {
      this.value = value;
    }

    @Override
    public int getNumber() {
      return value;
    }
  }
}
