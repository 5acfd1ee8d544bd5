/*
 * Copies a shared-library APK into a fixed root directory and records it in the app database. The
 * APK's manifest is parsed first and must declare a static library. The first signature, taken
 * from the caller or read from the APK, is fingerprinted with SHA-256. The file is copied to a
 * per-name-and-version path, and its content hash is taken during the copy. The source APK is then
 * deleted and a shared-lib row is added.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.pm.Signature;
import android.util.Log;

import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.manifest.InvalidManifestException;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.util.FileUtil;
import com.google.wireless.android.wh.common.StaticLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Handles the copy of a shared APK to the shared libs' space and updates the database accordingly.
 */
public class SharedLibStorage {

  private static final String TAG = "SharedLibStorage";

  /**
   * Every destination must resolve to a canonical path strictly under this directory.
   */
  private final File sharedLibsRoot;
  private final AppDbHelper dbHelper;
  private final AndroidManifestParser manifestParser;
  private final ApkSignatures apkSignatures;

  public SharedLibStorage(File sharedLibsRoot,
      AndroidManifestParser manifestParser, AppDbHelper dbHelper, ApkSignatures apkSignatures) {
    this.sharedLibsRoot = sharedLibsRoot;
    this.manifestParser = manifestParser;
    this.dbHelper = dbHelper;
    this.apkSignatures = apkSignatures;
  }

  /**
   * Moves the APK to {@link #sharedLibsRoot} and persists the corresponding
   * shared lib to the database.
   */
  public ParsedManifest load(File apk, Signature signature) throws InstantAppBundleException {
    ParsedManifest parsed;
    try {
      // Each parse failure is wrapped in InstantAppBundleException, so callers handle one
      // exception type.
      parsed = manifestParser.parseManifest(apk, false);
    } catch (InvalidManifestException e) {
      throw new InstantAppBundleException("Invalid Manifest format", e);
    } catch(XmlPullParserException e) {
      throw new InstantAppBundleException("Couldn't parse manifest", e);
    } catch (IOException e) {
      throw new InstantAppBundleException("Couldn't read manifest", e);
    }
    // Only the first static-library entry is used, and an empty array is rejected here so that
    // index 0 below is valid.
    if (parsed.getManifest().staticLibrary.length == 0) {
      throw new InstantAppBundleException("A shared library must have a static-library tag");
    }

    StaticLibrary staticLibrary = parsed.getManifest().staticLibrary[0];
    MessageDigest hashDigest;
    MessageDigest signatureDigest;
    try {
      // Two separate digests are needed: one is fed by the copy stream for the file contents, the
      // other hashes the signature bytes, and sharing one would mix their input.
      hashDigest = MessageDigest.getInstance("SHA-256");
      signatureDigest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException e) {
      throw new InstantAppBundleException("Sha256 not supported on device", e);
    }
    List<Signature> signatures;
    // A signature supplied by the caller takes precedence over the signatures stored in the APK
    // itself.
    if (signature != null) {
      signatures = Arrays.asList(signature);
    } else {
      try {
        signatures = apkSignatures.parseSignatures(apk);
      } catch (InvalidManifestException e) {
        throw new InstantAppBundleException(e.getMessage(), e);
      }
    }

    // Only the first signature is fingerprinted, as upper-case hex, so the 32-byte SHA-256 becomes
    // 64 characters.
    String sigDigest = toHexString(signatureDigest.digest(signatures.get(0).toByteArray()));

    // The file name is the library name and version joined by an underscore, e.g. name foo and
    // version 3 give foo_3 under the root.
    File destination = new File(sharedLibsRoot, String.format(Locale.US, "%s_%d",
        staticLibrary.getName(), staticLibrary.getVersion()));
    boolean insideRoot;
    try {
      // The name comes from the manifest and can contain separators or "..", so the resolved path
      // is checked before anything is written.
      insideRoot = isInsideSharedLibsRoot(destination);
    } catch (IOException e) {
      throw new InstantAppBundleException("Couldn't resolve destination.", e);
    }
    if (!insideRoot) {
      throw new InstantAppBundleException("Invalid static-library name");
    }
    OutputStream out;
    try {
      FileUtil.ensureParentDir(destination);
      // Opening a FileOutputStream truncates any existing file, so loading the same name and
      // version again overwrites the earlier copy.
      out = new FileOutputStream(destination);
    } catch (FileNotFoundException e) {
      throw new InstantAppBundleException("Destination couldn't be found.", e);
    } catch (IOException e) {
      throw new InstantAppBundleException("Couldn't create parent directory for destination.", e);
    }
    InputStream in;
    try {
      in = new DigestInputStream(new FileInputStream(apk), hashDigest);
    } catch (FileNotFoundException e) {
      // The output stream is already open at this point, so it is closed before the exception
      // leaves.
      FileUtil.closeQuietly(out);
      throw new InstantAppBundleException("Couldn't read input shared library.", e);
    }
    try {
      // Bytes pass through the DigestInputStream, so hashDigest accumulates the SHA-256 of exactly
      // what is written.
      FileUtil.copyStream(in, out);
    } catch (IOException e) {
      throw new InstantAppBundleException("Couldn't move shared library to final destination.", e);
    } finally {
      // Both streams are closed even when the copy fails; an exception thrown here replaces the
      // one from the copy.
      try {
        in.close();
      } catch (IOException e) {
        FileUtil.closeQuietly(out);
        throw new InstantAppBundleException("Couldn't read the original shared library.", e);
      }
      try {
        out.close();
      } catch (IOException e) {
        throw new InstantAppBundleException("Couldn't write the shared library to final destination.", e);
      }
    }

    // A failed delete is only logged, because the copy is already in place and the record is still
    // added.
    if (!apk.delete()) {
      Log.e(TAG, String.format("Failed to delete source shared lib %s", apk.getAbsolutePath()));
    }
    // The length and the content hash are read only after the streams are closed, so both cover
    // the whole file.
    dbHelper.addSharedLib(new AppDbHelper.AppInfo.SharedLibInfo(staticLibrary.getName(),
        staticLibrary.getVersion(), sigDigest,
        generateDownloadUrl(staticLibrary.getName(), staticLibrary.getVersion()), destination.length(),
        hashDigest.digest(), destination.getAbsolutePath()));
    return parsed;
  }

  /**
   * A separator is appended to the canonical root so that siblings fail the prefix test, e.g. root
   * /a/libs becomes /a/libs/ and /a/libsX/foo_1 is rejected, as is the root itself.
   */
  private boolean isInsideSharedLibsRoot(File file) throws IOException {
    String root = sharedLibsRoot.getCanonicalPath();
    if (!root.endsWith(File.separator)) {
      root = root + File.separator;
    }
    return file.getCanonicalPath().startsWith(root);
  }

  /**
   * Each byte becomes two upper-case hex digits; Formatter treats a negative byte as unsigned, so
   * -1 prints FF.
   */
  private String toHexString(byte[] inBytes) {
    StringBuilder out = new StringBuilder();
    for (byte inByte : inBytes) {
      out.append(String.format("%02X", inByte));
    }
    return out.toString();
  }

  /**
   * The result is a label of name, version and current millis, e.g. foo, 3 at 1000 ms gives
   * shared-lib-foo-3-1000, so repeated loads get different values.
   */
  private String generateDownloadUrl(String name, int version) {
    return String.format(
        Locale.US, "shared-lib-%s-%s-%d", name, version, System.currentTimeMillis());
  }
}
