/*
 * Loads an instant app bundle file into storage. load reads and parses the bundle's manifest, then
 * extractAtoms copies each atom entry to a temporary file, parses its embedded metadata into an
 * AtomInfo and moves it to its final location. The base atom, the first AtomInfo with no
 * dependencies, supplies the resources. Manifest, resources, signatures and the atom maps are then
 * persisted together. Manifest and XML/IO failures are rethrown as InstantAppBundleException.
 */
package com.google.android.instantapps.devman.iapk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.google.android.instantapps.common.ZipUtils;
import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.InvalidManifestException;
import com.google.android.instantapps.common.manifest.ManifestExtractor;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.util.FileUtil;
import com.google.android.instantapps.util.Preconditions;
import com.google.internal.play.atoms.api.v1.nano.AtomInfo;
import com.google.wireless.android.instantapps.iapk.nano.AtomMetadataProto;
import com.google.wireless.android.wh.common.nano.Id;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Loads the atoms of an instant app bundle (.iapk file) into storage. */
public class IapkStorage extends AppStorage {
  /**
   * The anchors make this a full-name match: "assets/base.atom" and "assets/sub/x.atom" match,
   * while "lib/a.atom" and "assets/.atom" do not.
   */
  private static final Pattern ATOM_PATTERN = Pattern.compile("^assets/.+\\.atom$");

  /**
   * Directory where atom entries are unpacked before their metadata is read.
   */
  private final File tempRoot;
  private final AndroidManifestParser manifestParser;

  public IapkStorage(
      File atomRoot,
      File tempRoot,
      AndroidManifestParser manifestParser,
      AppDbHelper dbHelper,
      Context context) {
    super(context, atomRoot, dbHelper);
    this.tempRoot = tempRoot;
    this.manifestParser = manifestParser;
  }

  @Override
  public ParsedManifest load(File iapk) throws InstantAppBundleException {
    try {
      XmlPullParser manifestXml = ManifestExtractor.getAndroidManifestXml(iapk);
      ParsedManifest manifest = manifestParser.parseManifest(manifestXml, false);

      // The map is keyed by each atom's download URL, the same value getBaseAtomDownloadUrl
      // returns, so the lookup below joins the two.
      Pair<Map<String, AtomFile>, AtomInfo[]> pair = extractAtoms(iapk, manifest.getPackageName());
      String baseAtomContainingResources = getBaseAtomDownloadUrl(pair.second);
      AtomFile atomFile = pair.first.get(baseAtomContainingResources);

      persistToDb(
          manifest,
          getResources(Preconditions.checkNotNull(atomFile)),
          parseSignatures(iapk),
          pair.first,
          pair.second);
      return manifest;
    } catch (InvalidManifestException e) {
      throw new InstantAppBundleException(e.getMessage(), e);
    } catch (XmlPullParserException | IOException e) {
      throw new InstantAppBundleException("unable to load iapk " + iapk, e);
    }
  }

  /** Find the base atom, which is the one without any dependencies */
  private String getBaseAtomDownloadUrl(AtomInfo[] atomInfos) throws InstantAppBundleException {
    // Scans in zip-entry order and returns the first match, so with several dependency-free atoms
    // the earliest entry wins; an empty array falls through to the exception.
    for (AtomInfo atomInfo : atomInfos) {
      if (atomInfo.atomDependencies.length == 0) {
        return atomInfo.downloadUrl;
      }
    }

    throw new InstantAppBundleException("Could not locate a base atom without dependencies");
  }

  private Pair<Map<String, AtomFile>, AtomInfo[]> extractAtoms(File iapk, String packageName)
      throws IOException {
    List<AtomInfo> atomInfos = new ArrayList<>();
    Map<String, AtomFile> atomFileMap = new HashMap<>();

    try (ZipFile zipFile = new ZipFile(iapk)) {
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        if (ATOM_PATTERN.matcher(entry.getName()).find()) {
          Log.i("IapkStorage", "Found atom entry " + entry.getName());
          // The directory is ensured before each temp file is created, since createTempFile needs
          // it to exist.
          FileUtil.ensureDir(tempRoot);
          File tempAtom = File.createTempFile("atom", "atom", tempRoot);
          ZipUtils.writeEntry(zipFile, entry, tempAtom);

          // Metadata is parsed from the temporary copy first because the move below takes the
          // resulting AtomInfo.
          AtomInfo atomInfo = parseAtomInfo(tempAtom, packageName);

          AtomFile atomFile =
              new AtomFile(
                  iapk.getCanonicalPath(), entry.getName(), moveAtomToFinalLocation(tempAtom, atomInfo));

          // Two atoms yielding the same download URL leave only the later file in the map, while
          // the list keeps both AtomInfos.
          atomFileMap.put(atomInfo.downloadUrl, atomFile);
          atomInfos.add(atomInfo);
        }
      }
    }

    return new Pair<>(atomFileMap, atomInfos.toArray(new AtomInfo[0]));
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private AtomInfo parseAtomInfo(File atom, String packageName) throws IOException {
    byte[] metadata;
    try (ZipFile zipFile = new ZipFile(atom)) {
      // An atom without this entry fails the null check below, aborting the whole bundle load.
      ZipEntry meta = zipFile.getEntry("META-INF/atom-metadata");
      Preconditions.checkNotNull(meta, "atom does not contain META-INF/atom-metadata");

      metadata = ZipUtils.entryToBytes(zipFile, meta);
    }

    AtomMetadataProto.AtomMetadata atomMetadata = AtomMetadataProto.AtomMetadata.parseFrom(metadata);

    AtomInfo atomInfo = new AtomInfo();
    atomInfo.id = new Id.AtomId();
    atomInfo.id.atomName = atomMetadata.atomName;
    atomInfo.id.atomVersion = atomMetadata.atomVersionName;

    atomInfo.id.packageName = packageName;
    // The download URL is derived only from package and atom name, so it is the join key used by
    // load.
    atomInfo.downloadUrl = generateDownloadUrl(packageName, atomMetadata.atomName);

    // Dependencies keep only the referenced atom names; an atom with none is a base-atom
    // candidate.
    atomInfo.atomDependencies = new String[atomMetadata.atomDependency.length];

    for (int i = 0; i < atomMetadata.atomDependency.length; i++) {
      atomInfo.atomDependencies[i] = atomMetadata.atomDependency[i].atomName;
    }

    atomInfo.atomSizeBytes = (int) atom.length();
    // Size and hash are taken from the temporary copy, before the caller moves it.
    atomInfo.sha256Hash = sha256HashContents(atom);

    return atomInfo;
  }
}
