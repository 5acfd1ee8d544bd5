/*
 * Dagger factory that builds a new IapkStorage from five providers on every get call. Each
 * provider is queried at that moment, and the values are passed in the constructor's parameter
 * order.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import com.google.android.instantapps.common.manifest.AndroidManifestParser;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class IapkStorage_Factory implements Factory<IapkStorage> {
  /**
   * Both roots are plain File providers told apart only by position, so swapping the arguments of
   * create or the constructor would silently exchange the atom and temporary directories.
   */
  private final Provider<File> atomsRootProvider;
  private final Provider<File> tempRootProvider;
  private final Provider<AndroidManifestParser> manifestParserProvider;
  private final Provider<AppDbHelper> dbHelperProvider;
  private final Provider<Context> contextProvider;

  public IapkStorage_Factory(
      Provider<File> atomsRootProvider,
      Provider<File> tempRootProvider,
      Provider<AndroidManifestParser> manifestParserProvider,
      Provider<AppDbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    this.atomsRootProvider = atomsRootProvider;
    this.tempRootProvider = tempRootProvider;
    this.manifestParserProvider = manifestParserProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IapkStorage get() {
    // No caching here: each call constructs a separate IapkStorage, and any sharing comes from how
    // this factory is scoped.
    return new IapkStorage(
        atomsRootProvider.get(),
        tempRootProvider.get(),
        manifestParserProvider.get(),
        dbHelperProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point that builds the factory from its five providers, in the same positional
   * order as the constructor.
   */
  public static Factory<IapkStorage> create(
      Provider<File> atomsRootProvider,
      Provider<File> tempRootProvider,
      Provider<AndroidManifestParser> manifestParserProvider,
      Provider<AppDbHelper> dbHelperProvider,
      Provider<Context> contextProvider) {
    return new IapkStorage_Factory(
        atomsRootProvider,
        tempRootProvider,
        manifestParserProvider,
        dbHelperProvider,
        contextProvider);
  }
}
