package com.google.android.instantapps.devman.iapk;

import com.google.android.instantapps.common.ZipUtils;
import com.google.android.instantapps.util.FileUtil;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Informational holder for an atom file.
 */
public class AtomFile {
  private final String sourceIapkFilePath;
  private final String sourceEntryName;
  private final File cachedAtomFile;

  /**
   * Creates an atom file backed by an entry stored in |sourceIapkFilePath| located at
   * |sourceEntryName|. On disk the atom file will be located at |cachedAtomFile|.
   */
  public AtomFile(String sourceIapkFilePath, String sourceEntryName, File cachedAtomFile) {
    // Null arguments fail here with a NullPointerException, not later during extraction.
    this.sourceIapkFilePath = Preconditions.checkNotNull(sourceIapkFilePath);
    this.sourceEntryName = Preconditions.checkNotNull(sourceEntryName);
    this.cachedAtomFile = Preconditions.checkNotNull(cachedAtomFile);
  }

  public String getSourceIapkFilePath() {
    return sourceIapkFilePath;
  }

  public String getSourceEntryName() {
    return sourceEntryName;
  }

  /** Returns the location of the unzipped, cached atom on disk. */
  public File getCachedAtomFile() {
    return cachedAtomFile;
  }

  /** Determines whether the cached atom file exists on disk and has nonzero filesize. */
  public boolean cachedAtomFileIsValid() {
    // A zero-length file counts as invalid, just like a missing one.
    return cachedAtomFile.exists() && cachedAtomFile.length() > 0L;
  }

  /** Fills the cached file with contents extracted out of the source. */
  public void refreshCachedFile() throws IOException {
    // The parent directory must exist before extraction. A path with no parent fails here with a
    // NullPointerException.
    FileUtil.ensureDir(Preconditions.checkNotNull(cachedAtomFile.getParentFile()));
    try (ZipFile zip = new ZipFile(sourceIapkFilePath)) {
      ZipEntry entry = zip.getEntry(sourceEntryName);
      // A missing entry is reported as an IllegalStateException, not an IOException, so callers
      // catching only IOException will not see it.
      if (entry == null) {
        throw new IllegalStateException(
            "entry "
                + sourceEntryName
                + " does not exist in "
                + sourceIapkFilePath);
      }
      ZipUtils.writeEntry(zip, entry, cachedAtomFile);
    }
  }
}
