/*
 * Dagger factory for ApkSignatures; get and newInstance both return a fresh instance on each call.
 */
package com.google.android.instantapps.common.manifest;

import dagger.internal.Factory;

public final class ApkSignatures_Factory implements Factory<ApkSignatures> {
  private static final ApkSignatures_Factory INSTANCE = new ApkSignatures_Factory();

  @Override
  public ApkSignatures get() {
    return new ApkSignatures();
  }

  public static ApkSignatures newInstance() {
    return new ApkSignatures();
  }
}
