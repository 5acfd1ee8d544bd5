/*
 * Dagger factory for the atoms root directory. get asks the context provider for a Context on
 * every call and passes it, with the module, to the static provideAtomsRoot. That method forwards
 * to the module and rejects a null result.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class IapkModule_ProvideAtomsRootFactory implements Factory<File> {
  private final IapkModule module;
  private final Provider<Context> contextProvider;

  public IapkModule_ProvideAtomsRootFactory(
      IapkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Nothing is cached here: each get call asks the module again.
    return provideAtomsRoot(module, contextProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null, so the atoms root is never null.
   */
  public static File provideAtomsRoot(IapkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAtomsRoot(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
