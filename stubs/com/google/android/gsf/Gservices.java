// Stand-in for the Google services framework's Gservices (a device service that can't be had
// here): reads flags as key/value rows from the content provider that the device supplies, and
// finds none when there is no such provider.
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

public final class Gservices {
  /** Queried with the prefixes as selection arguments; answers rows of (key, value). */
  public static final Uri CONTENT_PREFIX_URI =
      Uri.parse("content://com.google.android.gsf.gservices/prefix");

  private Gservices() {}

  /** Every flag whose key starts with one of the prefixes, sorted by key. */
  public static Map<String, String> getStringsByPrefix(ContentResolver resolver, String... prefixes) {
    Map<String, String> flags = new TreeMap<>();
    try (Cursor cursor = resolver.query(CONTENT_PREFIX_URI, null, null, prefixes, null)) {
      while (cursor != null && cursor.moveToNext()) {
        String key = cursor.getString(0);
        for (String prefix : prefixes) {
          if (key.startsWith(prefix)) {
            flags.put(key, cursor.getString(1));
          }
        }
      }
    }
    return flags;
  }

  public static String getString(ContentResolver resolver, String key, String defaultValue) {
    String value = getStringsByPrefix(resolver, key).get(key);
    return value != null ? value : defaultValue;
  }
}
