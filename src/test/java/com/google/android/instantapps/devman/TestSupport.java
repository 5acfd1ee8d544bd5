package com.google.android.instantapps.devman;

import java.lang.reflect.Field;

/** Helpers shared by the tests. */
public final class TestSupport {
  private TestSupport() {}

  /**
   * The component is static and Robolectric keeps classes between tests, so each test drops it
   * and the next test's application builds its own.
   */
  public static void resetComponent() {
    try {
      Field field = DevManagerApplication.class.getDeclaredField("component");
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
