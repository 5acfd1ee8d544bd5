// Stand-in for Google Play services' GoogleApiClient (a device service that can't be had here):
// connecting succeeds when the Play services package is installed.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
  private final Context context;
  private final List<Api> apis;
  private volatile boolean connected;

  private GoogleApiClient(Context context, List<Api> apis) {
    this.context = context;
    this.apis = apis;
  }

  /** Connects, returning a failure result when Play services is not installed. */
  public ConnectionResult blockingConnect() {
    // This client only checks that the package is present, so any installed version connects; the
    // Play services client fails with SERVICE_VERSION_UPDATE_REQUIRED when the installed version
    // is too old.
    if (GoogleApiAvailabilityLight.getInstance().getApkVersion(context) == 0) {
      return new ConnectionResult(ConnectionResult.SERVICE_MISSING);
    }
    connected = true;
    return new ConnectionResult(ConnectionResult.SUCCESS);
  }

  public boolean isConnected() {
    return connected;
  }

  @Override
  public String toString() {
    return "GoogleApiClient" + apis;
  }

  public static final class Builder {
    private final Context context;
    private final List<Api> apis = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addApi(Api api) {
      apis.add(api);
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(context, apis);
    }
  }
}
