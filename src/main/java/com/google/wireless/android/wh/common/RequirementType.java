/*
 * Wire enum with REQUIRED numbered 1 and PREFERRED 2; getNumber returns the stored number for
 * protobuf encoding.
 */
package com.google.wireless.android.wh.common;

import com.google.protobuf.Internal;

/** Whether a uses-feature tag requires the feature or only prefers it. */
public enum RequirementType implements Internal.EnumLite {
  REQUIRED(1),
  PREFERRED(2);

  private final int value;

  RequirementType(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }
}
