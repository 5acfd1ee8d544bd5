// Stand-in for the nano-to-lite migration runtime, which no registry serves: copies an array of
// lite messages before it is stored in a nano message's repeated field.
package com.google.protobuf.migration.nano2lite.runtime;

public final class RepeatedFields {
  private RepeatedFields() {}

  public static <T> T[] safeCopy(T[] values) {
    return values.clone();
  }
}
