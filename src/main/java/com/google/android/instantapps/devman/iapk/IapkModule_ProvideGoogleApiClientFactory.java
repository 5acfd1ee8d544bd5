/*
 * Dagger factory that yields a GoogleApiClient by calling IapkModule.provideGoogleApiClient with a
 * Context read from the provider on each get. Because the module builds a new client on every
 * call, each get returns a distinct client. The static helper turns a null result into an
 * exception with the message shown, so get never returns null.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IapkModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final IapkModule module;
  private final Provider<Context> contextProvider;

  public IapkModule_ProvideGoogleApiClientFactory(
      IapkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    return provideGoogleApiClient(module, contextProvider.get());
  }

  public static IapkModule_ProvideGoogleApiClientFactory create(
      IapkModule module, Provider<Context> contextProvider) {
    return new IapkModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient provideGoogleApiClient(IapkModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGoogleApiClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
