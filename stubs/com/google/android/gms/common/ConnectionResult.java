// Stand-in for Google Play services' ConnectionResult (a device service that can't be had here):
// the outcome of connecting to Play services.
package com.google.android.gms.common;

public final class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;

  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public boolean isSuccess() {
    return errorCode == SUCCESS;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return "ConnectionResult{statusCode=" + errorCode + "}";
  }
}
