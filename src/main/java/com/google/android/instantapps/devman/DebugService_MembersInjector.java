/*
 * Assigns the GcoreStateDumper field of a DebugService instance for the component.
 */
package com.google.android.instantapps.devman;

public final class DebugService_MembersInjector {
  public static void injectGcoreStateDumper(
      DebugService instance, GcoreStateDumper gcoreStateDumper) {
    instance.gcoreStateDumper = gcoreStateDumper;
  }
}
