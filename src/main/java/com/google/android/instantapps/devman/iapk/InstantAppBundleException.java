package com.google.android.instantapps.devman.iapk;

/** Thrown when problems with an installable package occur. */
public class InstantAppBundleException extends Exception {
  public InstantAppBundleException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying cause so IapkLoadService can log it next to the message.
   */
  public InstantAppBundleException(String message, Throwable cause) {
    super(message, cause);
  }
}
