package com.google.android.instantapps.common;

import com.google.android.instantapps.util.FileUtil;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
  /**
   * Permits the extraction of a single item from a zip.
   *
   * @param zipFile The zip to work with
   * @param zipEntry The zip entry to reference in the zip
   * @param target The file to write the entry to
   * @throws IOException if anything goes wrong during the extraction work
   */
  public static void writeEntry(ZipFile zipFile, ZipEntry zipEntry, File target)
      throws IOException {
    // A null stream from getInputStream fails here as a NullPointerException instead of reaching
    // the extractor.
    InputStream in = Preconditions.checkNotNull(zipFile.getInputStream(zipEntry));
    FileUtil.extractFileFromInputStream(in, target);
  }
}
