/*
 * Supplies the Dagger bindings for the IAPK classes: four named File paths under the app's cache
 * directory, a GoogleApiClient with only the Instant Apps API added, and a new
 * HashPrefixCalculator. The directory providers only build paths and none creates a directory.
 * Consumers pick a directory by its @Named qualifier, so renaming a qualifier needs matching
 * changes at each injection site.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.shared.HashPrefixCalculator;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;

/** The Dagger module for top level IAPK related classes. */
@Module
public class IapkModule {

  @Provides
  @Named("atomsRoot")
  File provideAtomsRoot(Context context) {
    return new File(context.getCacheDir(), "iapk_atoms");
  }

  @Provides
  @Named("sharedLibsRoot")
  File provideSharedLibsRoot(Context context) {
    return new File(context.getCacheDir(), "sharedlibs");
  }

  @Provides
  @Named("iconsRoot")
  File provideIconsRoot(Context context) {
    return new File(context.getCacheDir(), "iapk_icons");
  }

  @Provides
  @Named("tempRoot")
  File provideTempRoot(Context context) {
    return new File(context.getCacheDir(), "temp");
  }

  /**
   * Builds the client without connecting it; IapkLoadService connects it through blockingConnect
   * before use.
   */
  @Provides
  GoogleApiClient provideGoogleApiClient(Context context) {
    GoogleApiClient.Builder builder =
        new GoogleApiClient.Builder(context).addApi(InstantApps.API);
    return builder.build();
  }

  @Provides
  HashPrefixCalculator providesHashPrefixCalculator() {
    return new HashPrefixCalculator();
  }
}
