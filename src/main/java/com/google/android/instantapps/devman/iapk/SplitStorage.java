/*
 * Installs a zip of split APKs as one instant app. Each .apk entry is extracted into a temp
 * directory, and its split name and uses-split names are read. Exactly one entry without a split
 * name must exist; it becomes the base, and its full manifest and signatures describe the app. For
 * every split, an AtomInfo is built with its size, dependencies, generated download URL and
 * SHA-256 hash. The split is then moved to the final location derived from that AtomInfo. Last,
 * everything is persisted through the inherited persistToDb, with resources drawn from the base
 * plus its config splits.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;
import android.content.pm.Signature;
import android.support.v4.util.Pair;
import android.util.ArrayMap;

import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.manifest.InvalidManifestException;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.devman.R;
import com.google.android.instantapps.util.FileUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;
import com.google.protobuf.ByteString;
import com.google.wireless.android.wh.common.Id;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The storage class in charge of storing Split IAPKs in the Instant Apps directory.
 */
public class SplitStorage extends AppStorage {
  /**
   * This is a scratch directory: extracted APKs stay here only until they are moved to their final
   * location.
   */
  private final File tempRoot;
  private final AndroidManifestParser manifestParser;

  public SplitStorage(File atomsRoot, File tempRoot, AndroidManifestParser manifestParser,
      AppDbHelper dbHelper, Context context, ApkSignatures apkSignatures) {
    super(context, atomsRoot, dbHelper, apkSignatures);
    this.tempRoot = tempRoot;
    this.manifestParser = manifestParser;
  }

  /**
   * The canonical archive path is recorded in every AtomFile, and the ZipFile is closed in the
   * finally block whatever the inner load throws.
   */
  public ParsedManifest load(File fileLocation, Signature signatureToUse) throws InstantAppBundleException {
    String locationPath;
    ZipFile app;
    try {
      locationPath = fileLocation.getCanonicalPath();
      app = new ZipFile(fileLocation);
    } catch (IOException e) {
      throw new InstantAppBundleException(context.getString(R.string.error_failed_to_load_zip), e);
    }
    try {
      return load(locationPath, signatureToUse, app);
    } finally {
      FileUtil.closeQuietly(app);
    }
  }

  private ParsedManifest load(String fileLocationPath, Signature signatureToUse, ZipFile app)
      throws InstantAppBundleException {
    // Only entries whose names end in .apk are treated as splits; any other entry in the archive
    // is ignored.
    List<ZipEntry> entries = new ArrayList<>();
    for (Enumeration<? extends ZipEntry> i = app.entries();i.hasMoreElements();) {
      ZipEntry entry = i.nextElement();
      if (entry.getName().endsWith(".apk")) {
        entries.add(entry);
      }
    }

    if (entries.isEmpty()) {
      throw new InstantAppBundleException(context.getString(R.string.error_split_empty));
    }

    List<Pair<File, ZipEntry>> parsedSplits = new ArrayList<>(entries.size());
    try {
      FileUtil.ensureDir(tempRoot);
    } catch (IOException e) {
      throw new InstantAppBundleException(context.getString(R.string.error_device_read), e);
    }

    // Extract every APK entry into the temp directory.
    for (ZipEntry entry : entries) {
      String entryName = entry.getName();
      // Entries are flattened to their last path segment, e.g. splits/base.apk becomes base.apk in
      // tempRoot. The leading slash kept by substring is resolved as a child by File's
      // parent-child constructor. Two entries with the same file name in different folders write
      // the same temp file.
      File destination = new File(tempRoot, entryName.substring(
          Math.max(0, entryName.lastIndexOf('/'))));

      FileOutputStream out;
      try {
        out = new FileOutputStream(destination);
      } catch (FileNotFoundException e) {
        // A stream that cannot be opened is reported with the device-full message.
        throw new InstantAppBundleException(context.getString(R.string.error_device_full), e);
      }
      InputStream in = null;
      try {
        in = Preconditions.checkNotNull(app.getInputStream(entry));
        FileUtil.copyStream(in, out);
      } catch (IOException e) {
        throw new InstantAppBundleException(context.getString(R.string.error_device_read), e);
      } finally {
        // Both streams are closed on every path; in is still null if getInputStream threw.
        FileUtil.closeQuietly(in);
        FileUtil.closeQuietly(out);
      }
      parsedSplits.add(Pair.create(destination, entry));
    }

    // Splits are keyed by split name, and the base is stored under the empty string.
    Map<String, Pair<File, ZipEntry>> splitNamesToFileAndEntry
        = new ArrayMap<>(parsedSplits.size());

    // This records, for each non-base split, the split names it declares it uses.
    SetMultimap<String, String> usesSplits = HashMultimap.create();
    List<Signature> signatures = null;
    ParsedManifest baseInfo = null;
    for (Pair<File, ZipEntry> pair : parsedSplits) {
      if (pair.first == null) {
        throw new InstantAppBundleException(context.getString(R.string.error_manifest_parse));
      }
      String splitName = "";
      List<String> usesSplitsForThisSplit = new ArrayList<>();
      try {
        splitName = getSplitName(pair.first);
        usesSplitsForThisSplit = getUsesSplitNames(pair.first);
      } catch (InvalidManifestException e) {
        throw new InstantAppBundleException(e.getMessage(), e);
      } catch (XmlPullParserException | IOException e) {
        throw new InstantAppBundleException(context.getString(R.string.error_manifest_parse), e);
      }

      // A split that declares an explicitly empty name is rejected; an APK counts as the base only
      // when the parser returns null.
      if ("".equals(splitName)) {
        throw new InstantAppBundleException(
            context.getString(R.string.error_split_name_base, ""));
      }
      if (splitName == null) {
        // A second APK without a split name fails here, so at most one base is accepted.
        if (splitNamesToFileAndEntry.containsKey("")) {
          throw new InstantAppBundleException(context.getString(R.string.error_more_than_one_base));
        }

        splitNamesToFileAndEntry.put("", pair);
        try {
          // Only the base gets a full manifest parse. Its package name is reused for every atom ID
          // and download URL, and its signatures stand for the whole app.
          baseInfo = manifestParser.parseManifest(pair.first, true);
          if (signatureToUse != null) {
            signatures = Arrays.asList(signatureToUse);
          } else {
            signatures = parseSignatures(pair.first);
          }
        } catch (InvalidManifestException e) {
          throw new InstantAppBundleException(e.getMessage(), e);
        } catch(XmlPullParserException | IOException e) {
          throw new InstantAppBundleException(context.getString(R.string.error_manifest_parse), e);
        }
      } else {
        splitNamesToFileAndEntry.put(splitName, pair);
        usesSplits.putAll(splitName, usesSplitsForThisSplit);
      }
    }

    // After the loop, a missing base means no APK lacked a split name, so the bundle is rejected.
    if (baseInfo == null || !splitNamesToFileAndEntry.containsKey("")) {
      throw new InstantAppBundleException(context.getString(R.string.error_no_base));
    }

    List<AtomInfo> atoms = new ArrayList<>(entries.size());
    Map<String, AtomFile> downloadUrlToAtomFile = new ArrayMap<>(entries.size());
    Map<String, AtomFile> splitNameToAtomFile = new ArrayMap<>(entries.size());
    SetMultimap<String, String> dependenciesMultimap = getSplitDependencies(
        splitNamesToFileAndEntry.keySet(), usesSplits);
    for (Map.Entry<String, Pair<File, ZipEntry>> entry : splitNamesToFileAndEntry.entrySet()) {
      Pair<File, ZipEntry> items = entry.getValue();
      if (items == null) {
        throw new InstantAppBundleException(context.getString(R.string.error_manifest_parse));
      }
      File fileLocation = items.first;
      ZipEntry zipEntry = items.second;
      if (fileLocation == null || zipEntry == null) {
        throw new InstantAppBundleException(context.getString(R.string.error_manifest_parse));
      }
      AtomInfo atomInfo;
      try {
        // The hash is taken from the temp file, because the file is renamed away afterwards.
        atomInfo = AtomInfo.newBuilder()
            .setAtomSizeBytes((int) fileLocation.length())
            .addAllAtomDependencies(dependenciesMultimap.get(entry.getKey()))
            .setDownloadUrl(generateDownloadUrl(baseInfo.getPackageName(), entry.getKey()))
            .setId(Id.AtomId.newBuilder().setAtomName(entry.getKey())
                .setPackageName(baseInfo.getPackageName()).build())
            .setSha256Hash(ByteString.copyFrom(sha256HashContents(fileLocation)))
            .build();
      } catch (IOException e) {
        throw new InstantAppBundleException(context.getString(R.string.error_device_read), e);
      }
      try {
        // moveAtomToFinalLocation derives the target from atomInfo, so the AtomInfo must be fully
        // built first. A failed move is reported as device full.
        AtomFile atomFile = new AtomFile(fileLocationPath, zipEntry.getName(),
            moveAtomToFinalLocation(fileLocation, atomInfo));
        splitNameToAtomFile.put(entry.getKey(), atomFile);
        // The split-name map feeds the base-plus-config resource lookup, and the download-URL map
        // goes to persistToDb.
        downloadUrlToAtomFile.put(atomInfo.getDownloadUrl(), atomFile);
      } catch(IOException e) {
        throw new InstantAppBundleException(context.getString(R.string.error_device_full), e);
      }
      atoms.add(atomInfo);
    }

    // checkNotNull cannot fail here, since signatures are set in the same branch that sets
    // baseInfo.
    persistToDb(baseInfo, getResources(getBaseSplitWithConfigs(splitNameToAtomFile)),
        Preconditions.checkNotNull(signatures), downloadUrlToAtomFile, atoms.toArray(new AtomInfo[atoms.size()]));
    return baseInfo;
  }

  /**
   * The base file comes first, followed by every split whose name starts with config., in map
   * iteration order. checkNotNull would only fail without a base, which load has already ruled
   * out.
   */
  private static AtomFile[] getBaseSplitWithConfigs(Map<String, AtomFile> atoms) {
    List<AtomFile> files = new ArrayList<>();
    files.add(Preconditions.checkNotNull(atoms.get("")));
    for (Map.Entry<String,  AtomFile> entry : atoms.entrySet()) {
      if (entry.getKey().startsWith("config.")) {
        files.add(entry.getValue());
      }
    }
    return files.toArray(new AtomFile[0]);
  }

  /**
   * Builds the dependency sets from split names. Given splits "", config.hdpi, feature and
   * feature.config.en, with feature using lib, the trace gives "" → {config.hdpi}, and feature →
   * {"", lib, feature.config.en}. A name starting with config. is checked first, so it always
   * hangs off the base.
   */
  private static SetMultimap<String, String> getSplitDependencies(
      Collection<String> atomNames, SetMultimap<String, String> usesSplits) {
    SetMultimap<String, String> dependenciesMultimap = HashMultimap.create();
    for (String key : atomNames) {
      if (key.startsWith("config.")) {
        dependenciesMultimap.put("", key);
      } else {
        int indexOfConfig = key.indexOf(".config.");
        if (indexOfConfig != -1) {
          dependenciesMultimap.put(key.substring(0, indexOfConfig), key);
        } else if (!key.equals("")) {
          dependenciesMultimap.put(key, "");
          dependenciesMultimap.putAll(key, usesSplits.get(key));
        }
      }
    }
    return dependenciesMultimap;
  }

  /**
   * A null result means the APK declares no split name, which load treats as the base.
   */
  private String getSplitName(File fileLocation)
      throws IOException, InvalidManifestException, XmlPullParserException {
    return manifestParser.parseSplit(fileLocation);
  }

  private List<String> getUsesSplitNames(File fileLocation)
      throws IOException, InvalidManifestException, XmlPullParserException {
    return manifestParser.parseUsesSplitNames(fileLocation);
  }

  /** Moves the atom to its defined location (AtomInfo should already have derived this). */
  private File moveAtomToFinalLocation(File atomSource, AtomInfo atomDestination)
      throws IOException {
    // The target path comes from the inherited atomFinalLocation, and an IOException from the
    // rename propagates to load.
    File finalLocation = atomFinalLocation(atomDestination);
    FileUtil.renameFile(atomSource, finalLocation);
    return finalLocation;
  }
}
