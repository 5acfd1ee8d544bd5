/*
 * Dagger factory for the application Context. Both get and the static provideApplicationContext
 * delegate to DevManApplicationModule and reject a null result.
 */
package com.google.android.instantapps.devman;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevManApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final DevManApplicationModule module;

  public DevManApplicationModule_ProvideApplicationContextFactory(DevManApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static DevManApplicationModule_ProvideApplicationContextFactory create(DevManApplicationModule module) {
    return new DevManApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(DevManApplicationModule instance) {
    // Throws NullPointerException with this message if the module returns null, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
