/*
 * Reads the signing certificates of an APK by reading its AndroidManifest.xml entry through
 * JarFile. The first certificate in each code signer's path becomes one Signature. An APK that is
 * missing the manifest, is unsigned or has unreadable certificates raises
 * InvalidManifestException, while a SecurityException only yields an empty list.
 */
package com.google.android.instantapps.common.manifest;

import android.content.pm.Signature;
import android.util.Log;

import com.google.android.instantapps.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.inject.Inject;

public class ApkSignatures {
  @Inject
  ApkSignatures() {}

  /** Extract Signatures from an Apk on disk. */
  public List<Signature> parseSignatures(File apk) throws InvalidManifestException {
    List<Signature> signatures = new ArrayList<>();
    JarFile jarFile = null;
    JarEntry je;
    try {
      jarFile = new JarFile(apk);
      je = jarFile.getJarEntry("AndroidManifest.xml");
      if (je == null) {
        throw new InvalidManifestException("AndroidManifest.xml not found.");
      }
      // The entry has to be read completely before its code signers are available.
      InputStream inStream = null;
      try {
        inStream = jarFile.getInputStream(je);
        // Reads byte by byte until end of stream and discards the bytes.
        while (inStream.read() >= 0) {}
      } finally {
        FileUtil.closeQuietly(inStream);
      }

      // Null means the manifest entry carries no signature.
      CodeSigner[] signerArray = je.getCodeSigners();
      if (signerArray == null) {
        throw new InvalidManifestException(
            "APK File " + apk + " is not signed.");
      }
      for (CodeSigner signer : signerArray) {
        Certificate[] certs =
            signer.getSignerCertPath().getCertificates().toArray(new Certificate[0]);
        // A signer with an empty certificate path adds nothing, so the list can still end up empty
        // and is checked below.
        if (certs.length > 0) {
          signatures.add(new Signature(certs[0].getEncoded()));
        }
      }

      if (signatures.isEmpty()) {
        throw new InvalidManifestException(
            "APK File " + apk + " is not signed.");
      }

      return signatures;
    } catch (IOException | CertificateEncodingException e) {
      throw new InvalidManifestException(
          "APK File " + apk + " has malformed or otherwise unreadable certificate.", e);
    } catch (SecurityException e) {
      Log.w("ApkSignatures", "Benign error: Can't get signing info.", e);
      return Collections.emptyList();
    } finally {
      // Runs on every path, including the early throws above, so the jar is always closed.
      FileUtil.closeQuietly(jarFile);
    }
  }
}
