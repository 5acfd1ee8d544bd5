/*
 * Each flag keeps a key, a default and a parser. get reads the raw string through the one shared
 * content resolver on every call, so init must run before any get. It falls back to the default
 * when the read gives null or the parser throws IllegalArgumentException.
 */
package com.google.android.instantapps.util.config;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.gsf.Gservices;

import java.util.function.Function;

/**
 * A typed flag read through Gservices each time it is asked for. The default applies when the flag
 * is unset or does not parse.
 */
public final class GservicesValue<T> {
  /**
   * Static and shared by every flag; it stays null until init is called.
   */
  private static ContentResolver contentResolver;

  private final String key;
  private final T defaultValue;
  private final Function<String, T> parse;

  private GservicesValue(String key, T defaultValue, Function<String, T> parse) {
    this.key = key;
    this.defaultValue = defaultValue;
    this.parse = parse;
  }

  /** Points every flag at the given context's content resolver. */
  public static void init(Context context) {
    contentResolver = context.getContentResolver();
  }

  public static GservicesValue<Integer> value(String key, Integer defaultValue) {
    // NumberFormatException extends IllegalArgumentException, so a value such as "12a" makes get
    // return the default.
    return new GservicesValue<>(key, defaultValue, Integer::valueOf);
  }

  /** Only "true" and "false", in any case, count as booleans. */
  public static GservicesValue<Boolean> value(String key, Boolean defaultValue) {
    return new GservicesValue<>(key, defaultValue, value -> {
      if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
        throw new IllegalArgumentException(value);
      }
      // Past the check, Boolean.valueOf sees only "true" or "false" in some case, so "yes" gives
      // the default rather than false.
      return Boolean.valueOf(value);
    });
  }

  public static GservicesValue<String> value(String key, String defaultValue) {
    return new GservicesValue<>(key, defaultValue, value -> value);
  }

  public T get() {
    String value = Gservices.getString(contentResolver, key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return parse.apply(value);
    } catch (IllegalArgumentException e) {
      return defaultValue;
    }
  }
}
