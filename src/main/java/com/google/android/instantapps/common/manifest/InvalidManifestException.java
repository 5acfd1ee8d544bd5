/*
 * A checked exception for unreadable or invalid manifests, carrying a message and optionally the
 * cause behind it.
 */
package com.google.android.instantapps.common.manifest;

/** Thrown when an APK's AndroidManifest.xml or signatures cannot be read or are not valid. */
public class InvalidManifestException extends Exception {
  public InvalidManifestException(String message) {
    super(message);
  }

  public InvalidManifestException(String message, Throwable cause) {
    super(message, cause);
  }
}
