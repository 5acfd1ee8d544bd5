/*
 * Extracts and stores instant app data by building Resources from cached atom files, resolving
 * strings and the icon against them, and writing one package record through dbHelper. persistToDb
 * is the main path: it first removes packages whose routes conflict, then resolves the manifest's
 * gms version metadata, then derives the title and icon, and finally passes everything to
 * dbHelper.addPackage. The Resources it receives should come from getResources, which reads each
 * atom's cached file, so those files must already exist on disk. atomFinalLocation and
 * sha256HashContents are exposed to subclasses so they can compute where atoms are stored and what
 * their digests are.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.AssetManagers;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.instantapps.common.ResourceUtils;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.manifest.InvalidManifestException;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.devman.R;
import com.google.common.io.ByteStreams;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Metadata;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Responsible for extracting and storing IAPK and atom data, including package metadata like the
 * manifest.
 */
public abstract class AppStorage {

  private static final String TAG = "AppStorage";

  private final ApkSignatures apkSignatures;
  private final AppDbHelper dbHelper;
  private final File atomsRoot;

  protected final Context context;

  AppStorage(Context context, File atomsRoot, AppDbHelper dbHelper, ApkSignatures apkSignatures) {
    this.context = context;
    this.atomsRoot = atomsRoot;
    this.dbHelper = dbHelper;
    this.apkSignatures = apkSignatures;
  }

  /**
   * Wraps InvalidManifestException in InstantAppBundleException, so callers only have to handle
   * the bundle exception type.
   */
  protected List<Signature> parseSignatures(File apk) throws InstantAppBundleException {
    try {
      return apkSignatures.parseSignatures(apk);
    } catch (InvalidManifestException e) {
      throw new InstantAppBundleException(e.getMessage(), e);
    }
  }

  private String getStringResource(int stringId, Resources resources) throws
      InstantAppBundleException {
    TypedValue value = new TypedValue();
    // If true, references are resolved so 'value' holds the final string
    resources.getValue(stringId, value, true);
    CharSequence seq = value.coerceToString();
    return seq.toString();
  }

  /**
   * Returns the URL that identifies the download of the given atom.
   */
  String generateDownloadUrl(String packageName, String atomName) {
    // Locale.US keeps the format independent of the device locale; for example, package
    // "com.example.app" and atom "base" give "atom-download-com.example.app-base".
    return String.format(Locale.US, "atom-download-%s-%s", packageName, atomName);
  }

  /**
   * Returns the label of the application specified in the instant app manifest, or an empty string
   * if one is not specified.
   */
  private String getTitle(Resources res, ApplicationManifest appManifest)
      throws InstantAppBundleException {
    // TextUtils.isEmpty also covers a null label, so an absent label returns "" without any
    // resource lookup.
    if (TextUtils.isEmpty(appManifest.application.getLabel())) {
      return "";
    }
    String label = dereferenceStringResourceIfApplicable(res, appManifest.application.getLabel());
    return label != null ? label : "";
  }

  /**
   * Returns the referenced string if the value is a resource id, otherwise the value itself.
   */
  private String dereferenceStringResourceIfApplicable(Resources res, String stringOrIdRef)
      throws InstantAppBundleException {
    // Only values that ResourceUtils recognizes as resource ids are looked up in res; any other
    // value is returned unchanged as a literal.
    if (ResourceUtils.isResourceId(stringOrIdRef)) {
      int resourceId = ResourceUtils.getResourcesIdentifier(stringOrIdRef);
      return getStringResource(resourceId, res);
    }
    return stringOrIdRef;
  }

  private ParsedManifest resolveMetadataValue(
      Resources res, ParsedManifest parsedManifest, String name)
      throws InstantAppBundleException {

    List<Metadata> updatedMetadata = new ArrayList<>();
    // Copies every metadata entry in its original order and replaces only the entries whose name
    // matches, so entries with other names pass through untouched.
    for (int i = 0; i < parsedManifest.getManifest().application.getMetadataCount(); i++) {
      Metadata metadata = parsedManifest.getManifest().application.getMetadata(i);
      if (name.equals(metadata.getName())) {
        // Replace this metadata with one whose value is resolved against the string resources
        // loaded from the atoms.
        metadata =
            metadata
                .toBuilder()
                .setValue(dereferenceStringResourceIfApplicable(res, metadata.getValue()))
                .build();
      }
      updatedMetadata.add(metadata);
    }
    // Cloning through serialization gives a separate message, so reassigning application below
    // leaves the caller's parsedManifest unchanged.
    ApplicationManifest newApplicationManifest =
        MessageNano.cloneUsingSerialization(parsedManifest.getManifest());
    newApplicationManifest.application =
        newApplicationManifest
            .application
            .toBuilder()
            .clearMetadata()
            .addAllMetadata(updatedMetadata)
            .build();
    return new ParsedManifest(
        parsedManifest.getPackageName(), parsedManifest.getRoutes(), newApplicationManifest);
  }

  Resources getResources(AtomFile... atomFiles) throws InstantAppBundleException {
    // All atom files are loaded into one AssetManager, so a resource id from the manifest can be
    // found in whichever atom defines it.
    final AssetManager am = AssetManagers.newInstance();

    for (AtomFile atomFile : atomFiles) {
      // addAssetPath returns 0 when the path cannot be added, for example when the cached atom
      // file is missing, and any single failure stops the build.
      if (AssetManagers.addAssetPath(am, atomFile.getCachedAtomFile().getPath()) == 0) {
        throw new InstantAppBundleException(context.getString(R.string.error_asset_path));
      }
    }

    DisplayMetrics metrics = new DisplayMetrics();
    Configuration config = new Configuration();
    // Default metrics and configuration make lookups use the default, unqualified resource
    // variants.
    metrics.setToDefaults();
    config.setToDefaults();

    return new Resources(am, metrics, config);
  }

  byte[] getIcon(Resources res, ApplicationManifest appManifest) throws InstantAppBundleException {
    // Get the manifest icon
    int resourceId;
    if (ResourceUtils.isResourceId(appManifest.application.getIcon())) {
      resourceId = ResourceUtils.getResourcesIdentifier(appManifest.application.getIcon());
    } else {
      // If the icon is not a resource id, including when it is empty, the platform's default app
      // icon is used instead.
      resourceId = android.R.mipmap.sym_def_app_icon;
    }
    try (InputStream icon = res.openRawResource(resourceId)) {
      return ByteStreams.toByteArray(icon);
    } catch (IOException e) {
      throw new InstantAppBundleException(context.getString(R.string.error_loading_icon), e);
    }
  }

  /**
   * Returns a file path under $atomsRoot/$packageName/$atomName-${Base64Encode(sha256)} where
   * packageName, atomName, and sha256 are taken from the passed in atom object.
   */
  protected File atomFinalLocation(AtomInfo atom) throws IOException {
    File packageDir = new File(atomsRoot, atom.getId().getPackageName());
    String atomName = atom.getId().getAtomName();
    // URL_SAFE, NO_PADDING and NO_WRAP keep '/', '=' and newlines out of the file name. A 32-byte
    // SHA-256 value becomes 43 characters, giving for example atomsRoot/com.example.app/base-<43
    // chars>.
    String sha256 = Base64.encodeToString(atom.getSha256Hash().toByteArray(), Base64.URL_SAFE
        | Base64.NO_PADDING | Base64.NO_WRAP);
    String finalAtomFileName = atomName + "-" + sha256;
    return new File(packageDir, finalAtomFileName);
  }

  protected static byte[] sha256HashContents(File file) throws IOException {
    MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException ex) {
      // Every Java platform is required to provide SHA-256, so this checked exception is rethrown
      // as an unchecked one.
      throw new RuntimeException(ex);
    }
    try (FileInputStream input = new FileInputStream(file)) {
      byte[] buf = new byte[4096];
      int num;
      while ((num = input.read(buf)) != -1) {
        // Only the num bytes actually read are hashed, so a short final read does not pull in
        // leftover bytes from the earlier chunk.
        digest.update(buf, 0, num);
      }
    }
    return digest.digest();
  }

  void persistToDb(
      ParsedManifest parsedManifest,
      Resources res,
      List<Signature> signatures,
      Map<String, AtomFile> packagePathToAtomFile,
      AtomInfo[] atomInfos)
      throws InstantAppBundleException {

    Log.i(TAG, "Removing any packages with conflicting domains.");
    // Conflicting packages are deleted before the new package is added. If getTitle or getIcon
    // later throws, the deletion has still happened.
    dbHelper.deletePackagesWithConflictingRoutes(parsedManifest.getRoutes());

    ParsedManifest updatedParsedManifest =
        resolveMetadataValue(res, parsedManifest, "com.google.android.gms.version");

    // The title and icon are computed as arguments before addPackage runs, so a failure in either
    // one means nothing is added.
    dbHelper.addPackage(
        updatedParsedManifest.getPackageName(),
        updatedParsedManifest.getManifest(),
        updatedParsedManifest.getRoutes(),
        atomInfos,
        packagePathToAtomFile,
        getTitle(res, updatedParsedManifest.getManifest()),
        getIcon(res, updatedParsedManifest.getManifest()),
        signatures);
    Log.i(TAG, "Loaded packageName=" + updatedParsedManifest.getPackageName());
  }
}
