/*
 * Dagger module supplying the application Context and the Instant Apps API entry point.
 */
package com.google.android.instantapps.common.gms;

import android.content.Context;

import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.InstantAppsApi;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {
  private final Context applicationContext;

  public CommonModule(Context context) {
    // Holding the application context keeps a shorter-lived context, such as an activity's, out of
    // the provided graph.
    this.applicationContext = context.getApplicationContext();
  }

  @Provides
  Context provideApplicationContext() {
    return applicationContext;
  }

  @Provides
  InstantAppsApi provideInstantAppsApi() {
    return InstantApps.InstantAppsApi;
  }
}
