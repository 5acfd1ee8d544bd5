/*
 * Serves a fixed set of key/value flags to anything that queries the Gservices authority under
 * Robolectric. install() registers the provider and returns its live map, so flags a test puts
 * there after installing appear in every later query.
 */
package com.google.android.instantapps.devman;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;

/** The device's flags provider, as the host supplies it to the Gservices stand-in. */
public class FlagsProvider extends ContentProvider {
  /**
   * A TreeMap, so the query rows come out sorted by key; install() hands this same map to the
   * test.
   */
  private final Map<String, String> flags = new TreeMap<>();

  /** Registers a provider under the Gservices authority and returns its flags to set. */
  public static Map<String, String> install() {
    return Robolectric.setupContentProvider(FlagsProvider.class, "com.google.android.gsf.gservices")
        .flags;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // The uri, projection, selection and sort order are all ignored, so every query returns all
    // flags as rows of the two columns key and value.
    MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
    for (Map.Entry<String, String> flag : flags.entrySet()) {
      cursor.addRow(new Object[] {flag.getKey(), flag.getValue()});
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  /**
   * Writes are not supported: insert returns null, and delete and update report zero rows.
   */
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
