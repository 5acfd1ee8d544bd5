/*
 * Dagger factory that obtains the Instant Apps API from CommonModule each time get is called.
 */
package com.google.android.instantapps.common.gms;

import com.google.android.gms.instantapps.InstantAppsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideInstantAppsApiFactory implements Factory<InstantAppsApi> {
  private final CommonModule module;

  public CommonModule_ProvideInstantAppsApiFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public InstantAppsApi get() {
    // A null result from the module throws here with the given message instead of entering the
    // graph.
    return Preconditions.checkNotNull(
        module.provideInstantAppsApi(),  "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstantAppsApi> create(CommonModule module) {
    return new CommonModule_ProvideInstantAppsApiFactory(module);
  }
}
