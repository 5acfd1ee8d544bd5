/*
 * Builds and takes apart the provider's content URIs. getType switches on the first path segment,
 * which it gets through firstSegment. Atom and icon URIs carry their value as the second segment,
 * which secondSegment reads only when the URI has exactly two segments. Icon URIs round-trip:
 * getContentUriForAppIcon writes icon/<package>, and getPackageNameFromContentUri reads it back.
 */
package com.google.android.gms.instantapps.shared;

import android.net.Uri;

import java.util.List;

/**
 * The URI contract of the developer manager's provider. URIs are told apart by their first path
 * segment; the values they carry are query parameters or the second segment.
 */
public final class DevManagerProviderConstants {
  /** The provider's authority, under the app's package name. */
  public static final String AUTHORITY = "com.google.android.instantapps.devman.provider";

  /** Default columns of a resolveUrl query. */
  public static final String[] RESOLVE_URL_COLS = {"splitId", "getAppInfoResponse"};

  private DevManagerProviderConstants() {}

  /** Returns the MIME type of a provider URI, or null when the URI is of no known kind. */
  public static String getType(Uri uri) {
    // firstSegment yields an empty string rather than null for a URI with no path, so the string
    // switch cannot throw and falls to default.
    switch (firstSegment(uri)) {
      case "resolveUrl":
        return "vnd.android.cursor.item/wh.resolveUrl";
      case "appSplits":
        return "vnd.android.cursor.item/wh.appSplits";
      case "resolveHashPrefixPhaseOne":
        return "vnd.android.cursor.item/wh.resolveHashPrefixPhaseOne";
      case "atom":
        return "application/java-archive";
      default:
        return null;
    }
  }

  /** Returns the url parameter of a resolveUrl URI. */
  public static String resolveUriFromContentUri(Uri uri) {
    return uri.getQueryParameter("url");
  }

  /** Returns the download URL of an atom URI, or null for any other URI. */
  public static String downloadUrlFromContentUri(Uri uri) {
    return secondSegment(uri, "atom");
  }

  public static Uri getContentUriForAppIcon(String packageName) {
    return new Uri.Builder()
        .scheme("content")
        .authority(AUTHORITY)
        .appendPath("icon")
        .appendPath(packageName)
        .build();
  }

  public static boolean isContentUriForAppIcon(Uri uri) {
    return "icon".equals(firstSegment(uri));
  }

  /** Returns the package name of an icon URI, or null for any other URI. */
  public static String getPackageNameFromContentUri(Uri uri) {
    return secondSegment(uri, "icon");
  }

  private static String firstSegment(Uri uri) {
    List<String> segments = uri.getPathSegments();
    return segments.isEmpty() ? "" : segments.get(0);
  }

  private static String secondSegment(Uri uri, String kind) {
    List<String> segments = uri.getPathSegments();
    // Both the count and the kind must match, so an icon URI passed where an atom URI is expected
    // gives null instead of its package name.
    return segments.size() == 2 && kind.equals(segments.get(0)) ? segments.get(1) : null;
  }
}
