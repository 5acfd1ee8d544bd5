/*
 * Dagger factory that builds an AndroidManifestParser from a ManifestExtractor supplied through a
 * Provider.
 */
package com.google.android.instantapps.common.manifest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidManifestParser_Factory implements Factory<AndroidManifestParser> {
  private final Provider<ManifestExtractor> manifestExtractorProvider;

  public AndroidManifestParser_Factory(Provider<ManifestExtractor> manifestExtractorProvider) {
    this.manifestExtractorProvider = manifestExtractorProvider;
  }

  @Override
  public AndroidManifestParser get() {
    // Each call asks the provider for an extractor and returns a new parser, so nothing is cached
    // in this factory.
    return new AndroidManifestParser(manifestExtractorProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike factories that hand out a shared instance.
   */
  public static AndroidManifestParser_Factory create(
      Provider<ManifestExtractor> manifestExtractorProvider) {
    return new AndroidManifestParser_Factory(manifestExtractorProvider);
  }
}
