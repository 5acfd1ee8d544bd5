/*
 * Dagger factory for HashPrefixCalculator that needs only the module and no Context, since the
 * provider method takes no arguments. Every get calls IapkModule.providesHashPrefixCalculator,
 * which builds a new instance each time. The static helper throws if that method returns null
 * instead of passing null on.
 */
package com.google.android.instantapps.devman.iapk;

import com.google.android.gms.instantapps.shared.HashPrefixCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IapkModule_ProvidesHashPrefixCalculatorFactory
    implements Factory<HashPrefixCalculator> {
  private final IapkModule module;

  public IapkModule_ProvidesHashPrefixCalculatorFactory(IapkModule module) {
    this.module = module;
  }

  @Override
  public HashPrefixCalculator get() {
    return providesHashPrefixCalculator(module);
  }

  public static IapkModule_ProvidesHashPrefixCalculatorFactory create(IapkModule module) {
    return new IapkModule_ProvidesHashPrefixCalculatorFactory(module);
  }

  public static HashPrefixCalculator providesHashPrefixCalculator(IapkModule instance) {
    return Preconditions.checkNotNull(
        instance.providesHashPrefixCalculator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
