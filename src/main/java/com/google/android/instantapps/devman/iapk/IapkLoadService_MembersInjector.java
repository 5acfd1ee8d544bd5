/*
 * Static helpers that each assign one dependency directly into one of IapkLoadService's
 * package-private @Inject fields, which works only because they share that class's package. Each
 * call overwrites whatever the field held, and nothing here checks for null.
 */
package com.google.android.instantapps.devman.iapk;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.devman.GcoreStateDumper;

public final class IapkLoadService_MembersInjector {
  public static void injectAppStorage(IapkLoadService instance, SplitStorage appStorage) {
    instance.appStorage = appStorage;
  }

  public static void injectSharedLibStorage(
      IapkLoadService instance, SharedLibStorage sharedLibStorage) {
    instance.sharedLibStorage = sharedLibStorage;
  }

  public static void injectGcoreStateDumper(
      IapkLoadService instance, GcoreStateDumper gcoreStateDumper) {
    instance.gcoreStateDumper = gcoreStateDumper;
  }

  public static void injectGoogleApiClient(IapkLoadService instance, GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }

  public static void injectInstantAppsApi(IapkLoadService instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }
}
