// Stand-in for Google Play services' InstantAppsApi (a device service that can't be had here).
package com.google.android.gms.instantapps;

import com.google.android.gms.common.api.GoogleApiClient;

public interface InstantAppsApi {
  /** Asks Play services to clear the stored data of an instant app. */
  void deleteData(GoogleApiClient client, String packageName);
}
