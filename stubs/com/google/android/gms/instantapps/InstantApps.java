// Stand-in for Google Play services' InstantApps entry point (a device service that can't be had
// here): its InstantAppsApi only logs the requests it gets.
package com.google.android.gms.instantapps;

import android.util.Log;

import com.google.android.gms.common.api.Api;

public final class InstantApps {
  public static final Api API = new Api("InstantApps.API");

  public static final InstantAppsApi InstantAppsApi =
      (client, packageName) -> Log.i("InstantApps", "deleteData requested for " + packageName);

  private InstantApps() {}
}
