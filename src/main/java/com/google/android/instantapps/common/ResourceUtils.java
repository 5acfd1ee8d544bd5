/*
 * Recognizes resource references written as strings starting with "@" and parses their hexadecimal
 * id.
 */
package com.google.android.instantapps.common;

import com.google.common.base.Preconditions;

public class ResourceUtils {
  private static final Logger logger = new Logger("ResourceUtils");

  public static boolean isResourceId(String idString) {
    if (idString == null) {
      return false;
    }
    return idString.startsWith("@");
  }

  public static int getResourcesIdentifier(String idString) {
    // Rejects null and any string without the "@" prefix.
    Preconditions.checkArgument(ResourceUtils.isResourceId(idString));
    try {
      // "@0x7f010000" and "@7f010000" both give 2130771968; hex above 7fffffff overflows
      // Integer.parseInt and is reported as IllegalArgumentException.
      if (idString.startsWith("@0x")) {
        return Integer.parseInt(idString.substring("@0x".length()), 16);
      } else {
        return Integer.parseInt(idString.substring("@".length()), 16);
      }
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("resource id is not an integer: "  + idString, e);
    }
  }
}
