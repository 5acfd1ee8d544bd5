package com.google.android.instantapps.common.manifest;

import android.content.res.AssetManager;
import android.content.res.AssetManagers;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;

public class ManifestExtractor {
  /** Returns a parser for the AndroidManifest.xml of the given APK file. */
  public XmlParserWithResources getAndroidManifestXml(File apkFile)
      throws InvalidManifestException {
    AssetManager assetManager = AssetManagers.newInstance();
    try {
      // addAssetPath returns 0 when the APK could not be added. Any other value is the cookie used
      // to open that APK's manifest.
      int cookie = AssetManagers.addAssetPath(assetManager, apkFile.getPath());
      if (cookie == 0) {
        assetManager.close();
        throw new InvalidManifestException("Failed to add resources to asset path.");
      }

      // Default display metrics and configuration are used for resolving resources.
      DisplayMetrics metrics = new DisplayMetrics();
      metrics.setToDefaults();
      Configuration configuration = new Configuration();
      configuration.setToDefaults();

      XmlResourceParser xmlParser =
          assetManager.openXmlResourceParser(cookie, "AndroidManifest.xml");
      // Resources give access to the values of resource references in the manifest.
      Resources resources = new Resources(assetManager, metrics, configuration);
      // The returned object takes over the parser and the asset manager, and closing it releases
      // both.
      return new XmlParserWithResources(xmlParser, resources, assetManager);
    } catch (IOException e) {
      assetManager.close();
      throw new InvalidManifestException("Failed to read AndroidManifest.xml", e);
    }
  }
}
