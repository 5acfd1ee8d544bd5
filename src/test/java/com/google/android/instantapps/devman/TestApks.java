/*
 * Generates a throwaway signing key and builds a set of small APKs from inline manifests, using
 * keytool, aapt and jarsigner as external processes in one temp directory, then hands the APKs out
 * by name. apk() is the way in: the first call creates the directory and runs build(). bundle(),
 * copy(), custom() and entry() all go through apk(), so the directory always exists before they
 * touch it. make() writes one manifest with a string and an icon resource, packages it, and signs
 * it when asked. A tool that exits nonzero raises an IOException carrying that tool's output.
 */
package com.google.android.instantapps.devman;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Builds the tests' APKs once with aapt, signing them with a throwaway key: a base with two hosts,
 * a config split, a feature split that uses another, a static shared library and an app that
 * uses it.
 */
public final class TestApks {
  public static final String PACKAGE = "com.example.shop";
  public static final String USER_PACKAGE = "com.example.user";
  public static final String LIBRARY = "com.example.lib";

  private static final String ANDROID = "xmlns:android=\"http://schemas.android.com/apk/res/android\"";
  private static final String VIEW = "<action android:name=\"android.intent.action.VIEW\"/>"
      + "<category android:name=\"android.intent.category.BROWSABLE\"/>";

  private static final String LABELLED =
      "<application android:label=\"@string/app_name\" android:icon=\"@drawable/icon\">";

  /**
   * Set by the first apk() call, before build() runs, and shared by every later call, so the tools
   * run once per JVM.
   */
  private static File dir;

  private TestApks() {}

  /** The built APK of that name: base, other, config.en, cart, payments, lib or user. */
  public static synchronized File apk(String name) throws IOException, InterruptedException {
    // The method is synchronized, so concurrent first callers wait here instead of each building
    // into its own directory.
    if (dir == null) {
      dir = Files.createTempDirectory("apks").toFile();
      build();
    }
    // Only names made by build() or custom() exist; any other name yields a File that is not
    // there.
    return new File(dir, name + ".apk");
  }

  /** A bundle zip holding the named APKs as entries, plus one entry per extra raw name. */
  public static File bundle(String... names) throws IOException, InterruptedException {
    File zip = File.createTempFile("bundle", ".zip");
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
      // The running index prefixes each entry name. For example, bundle("base", "base") writes
      // 0/base.apk and 1/base.apk, because ZipOutputStream rejects a repeated entry name.
      int index = 0;
      for (String name : names) {
        // A second copy of an APK gets its own entry name.
        out.putNextEntry(new ZipEntry((index++) + "/" + name + ".apk"));
        Files.copy(apk(name).toPath(), out);
      }
    }
    return zip;
  }

  /** A copy that a load may consume (a shared library load deletes its source). */
  public static File copy(String name) throws IOException, InterruptedException {
    File copy = File.createTempFile(name, ".apk");
    // createTempFile has already made an empty file at this path, so without REPLACE_EXISTING the
    // copy would throw FileAlreadyExistsException.
    Files.copy(apk(name).toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    return copy;
  }

  /** An unsigned APK of package com.example.custom with that manifest body. */
  public static File custom(String name, String body) throws IOException, InterruptedException {
    // Forces the build so dir is set before make() writes into it. Each name can be used once,
    // because make() copies the icon without replacing one already there.
    apk("base");
    make(name, "com.example.custom", "", body, false);
    return apk(name);
  }

  /** The bytes of one entry of a built APK. */
  public static byte[] entry(String name, String entry) throws IOException, InterruptedException {
    try (ZipFile zip = new ZipFile(apk(name))) {
      // For a name with no such entry, getEntry returns null and the read throws.
      return zip.getInputStream(zip.getEntry(entry)).readAllBytes();
    }
  }

  private static void build() throws IOException, InterruptedException {
    // The one key pair that every signed APK below is signed with, so those APKs share a
    // certificate.
    run(javaTool("keytool"), "-genkeypair", "-keystore", path("key.p12"), "-storepass", "secret",
        "-alias", "test", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Test",
        "-validity", "3650");
    // The main activity claims https shop.example.com/item, and CartActivity, tagged with
    // splitName cart, claims cart.example.com. The gms version meta-data is 11000, between the
    // 10000 and 12000 Play services versions the tests install.
    String application = LABELLED
        + "<meta-data android:name=\"com.google.android.gms.version\" android:value=\"11000\"/>"
        + "<activity android:name=\".MainActivity\"><intent-filter>" + VIEW
        + "<data android:scheme=\"https\" android:host=\"shop.example.com\" android:pathPrefix=\"/item\"/>"
        + "</intent-filter></activity>"
        + "<activity android:name=\".CartActivity\" android:splitName=\"cart\"><intent-filter>" + VIEW
        + "<data android:scheme=\"https\" android:host=\"cart.example.com\"/>"
        + "</intent-filter></activity></application>";
    make("base", PACKAGE, "", application, true);
    // A second package claiming the same host, so that loading it displaces the shop.
    make("other", "com.example.other", "",
        LABELLED + "<activity android:name=\".Main\"><intent-filter>" + VIEW
            + "<data android:host=\"shop.example.com\"/></intent-filter></activity></application>",
        true);
    // The three splits share the base package and stay unsigned; cart names payments in
    // uses-split, giving a dependency chain between splits.
    make("config.en", PACKAGE, "split=\"config.en\"", "", false);
    make("cart", PACKAGE, "split=\"cart\"", "<uses-split android:name=\"payments\"/>", false);
    make("payments", PACKAGE, "split=\"payments\"", "", false);
    // lib declares itself static library version 2; user requires that name and version with the
    // certDigest given here.
    make("lib", LIBRARY, "", "<application><static-library android:name=\"" + LIBRARY
        + "\" android:version=\"2\"/></application>", true);
    make("user", USER_PACKAGE, "",
        LABELLED + "<uses-static-library android:name=\"" + LIBRARY
            + "\" android:version=\"2\" android:certDigest=\"AB:CD\"/>"
            + "<activity android:name=\".Main\"><intent-filter>" + VIEW
            + "<data android:host=\"user.example.com\"/></intent-filter></activity></application>",
        true);
  }

  private static void make(String name, String pkg, String split, String body, boolean signed)
      throws IOException, InterruptedException {
    // Each APK gets its own name-src source tree under dir.
    File src = new File(dir, name + "-src");
    File res = new File(src, "res");
    // split is pasted raw into the manifest tag, so it must be an attribute string or empty; every
    // APK gets versionCode 3 and versionName 1.3.
    write(new File(src, "AndroidManifest.xml"), "<manifest " + ANDROID + " package=\"" + pkg
        + "\" " + split + " android:versionCode=\"3\" android:versionName=\"1.3\">" + body
        + "</manifest>");
    write(new File(res, "values/strings.xml"),
        "<resources><string name=\"app_name\">Example Shop</string></resources>");
    new File(res, "drawable").mkdirs();
    // A path relative to the working directory, so the tests must run from the project root.
    Files.copy(new File("src/main/res/drawable/ic_info_grey600_24dp.png").toPath(),
        new File(res, "drawable/icon.png").toPath());
    // aapt is looked up on PATH and links against framework-res.apk at a fixed location; -f
    // overwrites an existing output.
    run("aapt", "package", "-f", "-M", src + "/AndroidManifest.xml", "-S", res.getPath(),
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", path(name + ".apk"));
    if (signed) {
      // Signs the APK in place with the alias that build() created.
      run(javaTool("jarsigner"), "-keystore", path("key.p12"), "-storepass", "secret",
          path(name + ".apk"), "test");
    }
  }

  private static void write(File file, String text) throws IOException {
    file.getParentFile().mkdirs();
    try (OutputStream out = Files.newOutputStream(file.toPath())) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static String path(String name) {
    return new File(dir, name).getPath();
  }

  private static String javaTool(String name) {
    // Uses the tools of the JDK that is running the tests, so keytool and jarsigner need not be on
    // PATH.
    return System.getProperty("java.home") + "/bin/" + name;
  }

  private static void run(String... command) throws IOException, InterruptedException {
    // stderr is merged into stdout, so the exception shows all the tool's output. Reading
    // everything before waitFor keeps the child from stalling on a full pipe.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (process.waitFor() != 0) {
      throw new IOException(String.join(" ", command) + " failed: " + output);
    }
  }
}
