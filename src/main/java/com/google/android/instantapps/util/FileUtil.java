/*
 * Static file and stream helpers. The writers call ensureParentDir first so that target folders
 * exist, and extractFileFromInputStream uses copyStream for the byte transfer.
 */
package com.google.android.instantapps.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File and stream helpers shared by the storages. */
public final class FileUtil {
  private FileUtil() {}

  /** Closes the closeable, ignoring null and any IOException. */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      // Ignored: nothing more can be done with a stream that fails to close.
    }
  }

  /** Creates the directory and its parents unless it already exists. */
  public static void ensureDir(File dir) throws IOException {
    // isDirectory is checked first because mkdirs returns false for a folder that already exists;
    // a plain file at the path makes both fail, and the method throws.
    if (!dir.isDirectory() && !dir.mkdirs()) {
      throw new IOException("Could not create directory " + dir);
    }
  }

  public static void ensureParentDir(File file) throws IOException {
    // getAbsoluteFile gives a bare name such as "a.txt" a real parent folder instead of a null
    // parent.
    ensureDir(file.getAbsoluteFile().getParentFile());
  }

  /** Copies everything from in to out; neither stream is closed. */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }

  /** Moves source to target, replacing it and creating the target's folder. */
  public static void renameFile(File source, File target) throws IOException {
    ensureParentDir(target);
    // && binds before ||: this throws when an existing target cannot be deleted, and then renameTo
    // is not tried, or when the rename itself fails.
    if (target.exists() && !target.delete() || !source.renameTo(target)) {
      throw new IOException("Could not move " + source + " to " + target);
    }
  }

  /** Writes the stream to the file, replacing it; the stream is closed. */
  public static void extractFileFromInputStream(InputStream in, File file) throws IOException {
    ensureParentDir(file);
    // Declaring in as a resource closes it even when opening the output file fails; out is closed
    // before input.
    try (InputStream input = in;
        OutputStream out = new FileOutputStream(file)) {
      copyStream(input, out);
    }
  }
}
