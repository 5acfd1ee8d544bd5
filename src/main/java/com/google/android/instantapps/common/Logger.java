/*
 * Stores the tag string passed to its constructor in a final field.
 */
package com.google.android.instantapps.common;

public class Logger {
  private final String tag;

  public Logger(String tag) {

    this.tag = tag;
  }
}
