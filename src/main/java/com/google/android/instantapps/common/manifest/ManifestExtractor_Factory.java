/*
 * Dagger factory for ManifestExtractor; create hands out one shared factory, and its get returns a
 * new extractor each time.
 */
package com.google.android.instantapps.common.manifest;

import dagger.internal.Factory;

public final class ManifestExtractor_Factory implements Factory<ManifestExtractor> {
  private static final ManifestExtractor_Factory INSTANCE = new ManifestExtractor_Factory();

  @Override
  public ManifestExtractor get() {
    return new ManifestExtractor();
  }

  public static ManifestExtractor_Factory create() {
    return INSTANCE;
  }
}
