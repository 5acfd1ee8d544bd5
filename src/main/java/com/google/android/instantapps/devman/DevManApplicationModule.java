/*
 * Dagger module that supplies the application-wide Context and the InstantAppsApi entry point to
 * the object graph.
 */
package com.google.android.instantapps.devman;

import android.content.Context;

import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.InstantAppsApi;

import dagger.Module;
import dagger.Provides;

@Module
public class DevManApplicationModule {

    private final Context applicationContext;

    public DevManApplicationModule(Context applicationContext) {
        // Keeps the application context instead of the one passed in, so an Activity or Service
        // given here is not held.
        this.applicationContext = applicationContext.getApplicationContext();
    }

    @Provides
    Context provideApplicationContext() {
        return this.applicationContext;
    }

    @Provides
    InstantAppsApi provideInstantAppsApi() {
        return InstantApps.InstantAppsApi;
    }
}
