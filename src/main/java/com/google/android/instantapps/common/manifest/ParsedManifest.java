/*
 * Immutable holder that pairs a package name with its routes and application manifest, all set
 * once by the constructor.
 */
package com.google.android.instantapps.common.manifest;

import com.google.wireless.android.wh.common.Route;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;

public class ParsedManifest {
  private final String packageName;

  private final Route[] routes;

  private final ApplicationManifest manifest;

  public ParsedManifest(String packageName, Route[] routes, ApplicationManifest manifest) {
    this.packageName = packageName;
    this.routes = routes;
    this.manifest = manifest;
  }

  public String getPackageName() {
    return packageName;
  }

  /**
   * Returns the array given to the constructor rather than a copy, so changes to its elements are
   * visible to all holders.
   */
  public Route[] getRoutes() {
    return routes;
  }

  public ApplicationManifest getManifest() {
    return manifest;
  }
}
