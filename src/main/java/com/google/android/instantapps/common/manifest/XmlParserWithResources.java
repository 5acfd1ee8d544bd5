/*
 * Wraps an XmlResourceParser over a manifest together with the Resources and AssetManager behind
 * it, so attribute values that are resource references can be resolved. The typed getters first
 * look up the attribute's resource id and, when it is nonzero, read the value from Resources.
 * Otherwise they fall back to the literal attribute value or the given default. Every getter
 * requires the parser to sit on a start tag. Closing releases both the parser and the asset
 * manager.
 */
package com.google.android.instantapps.common.manifest;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.google.common.base.Preconditions;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserWithResources implements AutoCloseable {
  /**
   * Identifies an attribute by namespace and local name, as the parser's lookup methods expect.
   */
  static class Attribute {
    final String namespace;
    final String name;

    Attribute(String namespace, String name) {
      this.namespace = namespace;
      this.name = name;
    }
  }

  private final XmlResourceParser xmlResourceParser;
  private final Resources resources;

  private final AssetManager assetManager;

  public XmlParserWithResources(
      XmlResourceParser xmlResourceParser, Resources resources, AssetManager assetManager) {
    this.xmlResourceParser = xmlResourceParser;
    this.resources = resources;
    this.assetManager = assetManager;
  }

  public int getResourceId(Attribute attribute, int defaultValue) {
    assertThatParserIsAtTag();

    // Returns defaultValue when the attribute is missing or is not a resource reference.
    return xmlResourceParser.getAttributeResourceValue(
        attribute.namespace, attribute.name, defaultValue);
  }

  public boolean getBoolean(Attribute attribute, boolean defaultValue) {
    assertThatParserIsAtTag();

    // Passing 0 as the default makes any nonzero result mean a reference: a reference to a bool
    // resource is read through Resources, while a literal true is parsed directly.
    final int res = getResourceId(attribute, 0);
    if (res != 0) {
      return resources.getBoolean(res);
    }

    return xmlResourceParser.getAttributeBooleanValue(
        attribute.namespace, attribute.name, defaultValue);
  }

  public int getInteger(Attribute attribute, int defaultValue) {
    assertThatParserIsAtTag();

    final int res = getResourceId(attribute, 0);
    if (res != 0) {
      return resources.getInteger(res);
    }

    return xmlResourceParser.getAttributeIntValue(attribute.namespace, attribute.name, defaultValue);
  }

  /** Returns the string belonging to an attribute. */
  public String getString(Attribute attribute, String defaultValue) {
    assertThatParserIsAtTag();

    final int res = getResourceId(attribute, 0);
    if (res != 0) {
      return resources.getString(res);
    }

    return getNonResourceString(attribute, defaultValue);
  }

  /**
   * Reads the raw attribute text without resolving any reference, and returns defaultValue when
   * the attribute is absent.
   */
  public String getNonResourceString(Attribute attribute, String defaultValue) {
    assertThatParserIsAtTag();

    String value = xmlResourceParser.getAttributeValue(attribute.namespace, attribute.name);

    if (value == null) {
      value = defaultValue;
    }
    return value;
  }

  private void assertThatParserIsAtTag() {
    try {
      // Wraps the checked XmlPullParserException so the getters need no throws clause; not being
      // at a start tag raises IllegalStateException.
      Preconditions.checkState(isAtTag());
    } catch (XmlPullParserException e) {
      throw new IllegalStateException(e);
    }
  }

  public boolean isAtTag() throws XmlPullParserException {
    return xmlResourceParser.getEventType() == XmlPullParser.START_TAG;
  }

  public boolean isAtTag(String name) throws XmlPullParserException {
    // Any event other than START_TAG returns false before the name is compared.
    return isAtTag() && getName().equals(name);
  }

  public String getName() {
    return xmlResourceParser.getName();
  }

  public int getDepth() {
    return xmlResourceParser.getDepth();
  }

  public int next() throws XmlPullParserException, IOException {
    return xmlResourceParser.next();
  }

  @Override
  public void close() {
    // The parser is closed before the asset manager it reads from.
    xmlResourceParser.close();
    assetManager.close();
  }
}
