/*
 * Dagger factory for the filename-to-storage map: each get call draws an IapkStorage and a
 * SplitStorage from their providers and passes both to the module method.
 */
package com.google.android.instantapps.devman.iapk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class IapkModule_ProvideFilenameToAppStorageMapFactory implements Factory<Map<String, AppStorage>> {
  private final IapkModule module;

  private final Provider<IapkStorage> iapkStorageProvider;

  private final Provider<SplitStorage> splitStorageProvider;

  public IapkModule_ProvideFilenameToAppStorageMapFactory(IapkModule module,
      Provider<IapkStorage> iapkStorageProvider, Provider<SplitStorage> splitStorageProvider) {
    this.module = module;
    this.iapkStorageProvider = iapkStorageProvider;
    this.splitStorageProvider = splitStorageProvider;
  }

  @Override
  public Map<String, AppStorage> get() {
    // Both providers are queried on every get call, so whether instances are shared depends on
    // their own scoping; a null map throws here.
    return Preconditions.checkNotNull(
        module.provideFilenameToAppStorageMap(iapkStorageProvider.get(), splitStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module method directly with caller-supplied storages, skipping the providers and the
   * null check in get.
   */
  public static Map<String, AppStorage> proxyProvideFilenameToAppStorageMap(IapkModule instance, IapkStorage iapkStorage, SplitStorage splitStorage) {
    return instance.provideFilenameToAppStorageMap(iapkStorage, splitStorage);
  }
}
