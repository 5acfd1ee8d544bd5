/*
 * Drives IapkLoadService end to end through TestSupport. APKs that TestApks built with aapt are
 * zipped into bundles and loaded by intent, and the reply broadcasts, the AppDbHelper rows and the
 * cached files are checked. The cases cover a load with splits, a signature override, reloads and
 * a host taken over by another package, broken bundles, Play services and installed-app checks,
 * and a static shared library dependency. setUp installs Play services 12000 so loads pass unless
 * a test changes that.
 */
package com.google.android.instantapps.devman.iapk;

import static com.google.common.truth.Truth.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.android.instantapps.devman.TestApks;
import com.google.android.instantapps.devman.TestSupport;
import com.google.wireless.android.wh.common.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IapkLoadServiceTest {
  private static final String PREFIX = "com.google.android.instantapps.devman.";

  private final Application context = RuntimeEnvironment.getApplication();
  private AppDbHelper db;

  @Before
  public void setUp() {
    TestSupport.installPlayServices(12000);
    // A separate helper on the same context reads back what the service stored.
    db = new AppDbHelper(context, new HashPrefixCalculator());
  }

  @After
  public void tearDown() {
    db.close();
    TestSupport.resetComponent();
  }

  @Test
  public void loadStoresTheBundleAndReplies() throws Exception {
    Intent reply = TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH",
        TestApks.bundle("base", "config.en", "cart", "payments"), "t1");

    // The reply echoes the request's install token, so a caller can match it to its load.
    assertThat(reply.getAction()).isEqualTo(PREFIX + "iapk.LOAD_FINISHED");
    assertThat(reply.getStringExtra(PREFIX + "iapk.INSTALL_TOKEN")).isEqualTo("t1");
    assertThat(reply.getBooleanExtra(PREFIX + "iapk.SUCCEEDED", false)).isTrue();

    AppDbHelper.AppInfo info = db.getAppInfoForPackage(TestApks.PACKAGE);
    assertThat(info.title).isEqualTo("Example Shop");
    assertThat(info.applicationManifest.versionCode).isEqualTo(3);
    assertThat(info.iconBytes).isEqualTo(TestApks.entry("base", "res/drawable/icon.png"));
    // base.apk was signed once, with the test key.
    assertThat(info.signatures).hasLength(1);
    List<String> routes = new ArrayList<>();
    for (Route route : info.routes) {
      routes.add(route.getUrlMatch().getHost() + " " + route.getAtomName());
    }
    // Each entry is the host, a space, then the atom name. The base route has an empty name, hence
    // "shop.example.com " with a trailing space, and CartActivity's splitName gives cart.
    assertThat(routes).containsExactly("shop.example.com ", "cart.example.com cart");
    List<String> splits = new ArrayList<>();
    for (AtomInfo atom : info.atomInfos) {
      splits.add(atom.getId().getAtomName() + " <- " + atom.getAtomDependenciesList());
    }
    // Base depends on config.en. cart depends on the base (the empty name) and on payments, from
    // its uses-split. config.en and payments have no dependencies.
    assertThat(splits).containsExactly(
        " <- [config.en]", "config.en <- []", "cart <- [, payments]", "payments <- []");
    assertThat(db.getAppInfoForDomain("cart.example.com").packageName).isEqualTo(TestApks.PACKAGE);
    // One cached file for each of the four APKs in the bundle.
    assertThat(new File(context.getCacheDir(), "iapk_atoms/" + TestApks.PACKAGE).list()).hasLength(4);
  }

  @Test
  public void signatureExtraReplacesParsedSignatures() throws Exception {
    byte[] signature = {1, 2, 3};
    Intent intent = TestSupport.loadIntent("iapk.LOAD", "iapk.IAPK_PATH", TestApks.bundle("base"), "t")
        .putExtra(PREFIX + "iapk.SIGNATURE", Base64.encodeToString(signature, Base64.DEFAULT));
    assertThat(TestSupport.succeeded(TestSupport.handle(intent))).isTrue();
    assertThat(db.getAppInfoForPackage(TestApks.PACKAGE).signatures)
        .asList().containsExactly(new Signature(signature));
  }

  @Test
  public void reloadReplacesAndAnotherPackageClaimingTheHostRemovesTheFirst() throws Exception {
    File bundle = TestApks.bundle("base", "cart", "payments");
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", bundle, "a"))).isTrue();
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", bundle, "b"))).isTrue();
    // Three atoms, not six: the second load of the same bundle replaced the first.
    assertThat(db.getAppInfoForPackage(TestApks.PACKAGE).atomInfos).hasLength(3);

    assertThat(TestSupport.succeeded(
        TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", TestApks.bundle("other"), "c"))).isTrue();
    assertThat(db.getAppInfoForPackage(TestApks.PACKAGE)).isNull();
    assertThat(db.getAppInfoForDomain("shop.example.com").packageName).isEqualTo("com.example.other");
  }

  @Test
  public void failuresReplyNotSucceeded() throws Exception {
    // With no path extra the load still replies, but marks itself as failed.
    Intent noPath = new Intent(PREFIX + "iapk.LOAD").putExtra(PREFIX + "iapk.INSTALL_TOKEN", "x");
    assertThat(TestSupport.succeeded(TestSupport.handle(noPath))).isFalse();
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH",
        new File("/no/such/bundle.zip"), "x"))).isFalse();

    File notApks = File.createTempFile("empty", ".zip");
    try (java.util.zip.ZipOutputStream out =
        new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(notApks))) {
      out.putNextEntry(new java.util.zip.ZipEntry("readme.txt"));
    }
    // Failing bundles: one with no APK at all, splits with no base, and two copies of the base.
    for (File bundle : new File[] {notApks, TestApks.bundle("config.en", "cart"),
        TestApks.bundle("base", "base")}) {
      assertThat(TestSupport.succeeded(
          TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", bundle, "x"))).isFalse();
    }
    // None of the failed loads left a row behind.
    assertThat(db.getAppInfoForPackage(TestApks.PACKAGE)).isNull();
  }

  @Test
  public void deviceChecksFailTheLoad() throws Exception {
    File bundle = TestApks.bundle("base");
    // Play services 10000 fails the load where setUp's 12000 passes.
    TestSupport.installPlayServices(10000);
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", bundle, "old"))).isFalse();

    TestSupport.installPlayServices(12000);
    PackageInfo installed = new PackageInfo();
    installed.packageName = TestApks.PACKAGE;
    // An installed app with the shop's package name also fails the load.
    shadowOf(context.getPackageManager()).installPackage(installed);
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", bundle, "app"))).isFalse();
  }

  @Test
  public void withoutPlayServicesTheLoadFails() throws Exception {
    shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH",
        TestApks.bundle("base"), "none"))).isFalse();
  }

  @Test
  public void sharedLibraryLoadsAndUnlocksItsUser() throws Exception {
    File user = TestApks.bundle("user");
    // The user app requires static library com.example.lib version 2, which is not loaded yet, so
    // the load fails.
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", user, "u1"))).isFalse();

    // A copy, because a shared library load deletes its source file; the reply uses the instantapp
    // action, not the iapk one.
    Intent reply = TestSupport.load("sharedlib.LOAD", "sharedlib.APK_PATH", TestApks.copy("lib"), "l");
    assertThat(reply.getAction()).isEqualTo(PREFIX + "instantapp.LOAD_FINISHED");
    assertThat(TestSupport.succeeded(reply)).isTrue();
    // The library is stored as name_version, here com.example.lib_2.
    assertThat(new File(context.getCacheDir(), "sharedlibs/" + TestApks.LIBRARY + "_2").exists()).isTrue();

    // The same user bundle that failed before now loads and records the library it uses.
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", user, "u2"))).isTrue();
    AppDbHelper.AppInfo info = db.getAppInfoForPackage(TestApks.USER_PACKAGE);
    assertThat(info.sharedLibraries).hasLength(1);
    assertThat(info.sharedLibraries[0].packageName).isEqualTo(TestApks.LIBRARY);

    assertThat(TestSupport.succeeded(
        TestSupport.load("sharedlib.LOAD", "sharedlib.APK_PATH", TestApks.copy("base"), "nolib"))).isFalse();
  }
}
