/*
 * Decides whether a URI falls under one UrlMatch rule by checking host, then port, then path, and
 * stops at the first check that fails.
 */
package com.google.android.gms.instantapps.shared;

import android.net.Uri;
import android.os.PatternMatcher;

import com.google.common.base.Strings;
import com.google.wireless.android.wh.common.UrlMatch;

/** Tells whether a URL falls under a route's host, port and path. */
public final class RouteMatcher {
  private RouteMatcher() {}

  /**
   * The host matches exactly, ignoring case, or by suffix for a "*." host. A set port must equal
   * the URL's. Then the path must equal, start with or match (simple glob) the route's path; a
   * route without one matches any path.
   */
  public static boolean urlMatches(UrlMatch urlMatch, Uri uri) {
    String host = uri.getHost();
    // A URI without a host, such as a relative one, never matches.
    if (host == null || !hostMatches(urlMatch.getHost(), host)) {
      return false;
    }
    if (!urlMatch.getPort().isEmpty()
        && !urlMatch.getPort().equals(String.valueOf(uri.getPort()))) {
      return false;
    }
    String path = Strings.nullToEmpty(uri.getPath());
    switch (urlMatch.getPathOneofCase()) {
      case PATH:
        return path.equals(urlMatch.getPath());
      case PATH_PREFIX:
        return path.startsWith(urlMatch.getPathPrefix());
      case PATH_PATTERN:
        return new PatternMatcher(urlMatch.getPathPattern(), PatternMatcher.PATTERN_SIMPLE_GLOB)
            .match(path);
      default:
        return true;
    }
  }

  private static boolean hostMatches(String routeHost, String host) {
    if (routeHost.startsWith("*.")) {
      // The suffix keeps the dot: "*.example.com" becomes ".example.com", so badexample.com fails,
      // and the length check also rejects bare example.com.
      String suffix = routeHost.substring(1);
      return host.length() > suffix.length()
          && host.regionMatches(true, host.length() - suffix.length(), suffix, 0, suffix.length());
    }
    return routeHost.equalsIgnoreCase(host);
  }
}
