/*
 * Dagger factory for the iconsRoot directory. get reads a Context from its provider at call time
 * and delegates to IapkModule.provideIconsRoot, while the static helper throws rather than pass on
 * a null File. This class has no static create method, so it is built through its public
 * constructor.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class IapkModule_ProvideIconsRootFactory implements Factory<File> {
  private final IapkModule module;
  private final Provider<Context> contextProvider;

  public IapkModule_ProvideIconsRootFactory(
      IapkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideIconsRoot(module, contextProvider.get());
  }

  public static File provideIconsRoot(IapkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideIconsRoot(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
