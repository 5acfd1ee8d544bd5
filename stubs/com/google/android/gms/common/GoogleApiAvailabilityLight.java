// Stand-in for Google Play services' GoogleApiAvailabilityLight (a device service that can't be had
// here): reads the installed Play services version from the package manager.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailabilityLight {
  public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

  private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

  public static GoogleApiAvailabilityLight getInstance() {
    return INSTANCE;
  }

  /** The version code of the installed Play services package, or 0 when it is absent. */
  @SuppressWarnings("deprecation")
  public int getApkVersion(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
