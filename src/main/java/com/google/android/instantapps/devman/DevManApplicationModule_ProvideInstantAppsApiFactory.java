/*
 * Dagger factory for InstantAppsApi. Both get and the static provideInstantAppsApi delegate to
 * DevManApplicationModule and reject a null result.
 */
package com.google.android.instantapps.devman;

import com.google.android.gms.instantapps.InstantAppsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevManApplicationModule_ProvideInstantAppsApiFactory implements Factory<InstantAppsApi> {
  private final DevManApplicationModule module;

  public DevManApplicationModule_ProvideInstantAppsApiFactory(DevManApplicationModule module) {
    this.module = module;
  }

  @Override
  public InstantAppsApi get() {
    return provideInstantAppsApi(module);
  }

  public static DevManApplicationModule_ProvideInstantAppsApiFactory create(DevManApplicationModule module) {
    return new DevManApplicationModule_ProvideInstantAppsApiFactory(module);
  }

  public static InstantAppsApi provideInstantAppsApi(DevManApplicationModule instance) {
    // Throws NullPointerException with this message if the module's InstantAppsApi value is null,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideInstantAppsApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
