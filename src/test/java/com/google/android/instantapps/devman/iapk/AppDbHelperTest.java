/*
 * Tests AppDbHelper directly against Robolectric's database. Each package stored claims one host,
 * and the tests check that an exact host beats a *. wildcard, that a hash prefix finds its domain,
 * and that a new route covered by an installed wildcard removes that package. add() builds the
 * smallest record addPackage accepts.
 */
package com.google.android.instantapps.devman.iapk;

import static com.google.common.truth.Truth.assertThat;

import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.android.instantapps.devman.TestSupport;
import com.google.wireless.android.wh.common.Id;
import com.google.wireless.android.wh.common.Route;
import com.google.wireless.android.wh.common.UrlMatch;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDbHelperTest {
  /**
   * JUnit makes a new instance for each test, so each test opens its own helper, and tearDown
   * closes it.
   */
  private final AppDbHelper db =
      new AppDbHelper(RuntimeEnvironment.getApplication(), new HashPrefixCalculator());

  @After
  public void tearDown() {
    db.close();
    TestSupport.resetComponent();
  }

  @Test
  public void exactHostBeatsWildcardAndWildcardsCoverSubdomains() throws Exception {
    add("com.wild", "*.example.com");
    add("com.exact", "shop.example.com");

    // shop.example.com matches both packages and the exact host wins. a.b.example.com, two labels
    // below, still falls to the wildcard, and example.org matches nothing.
    assertThat(db.getAppInfoForDomain("shop.example.com").packageName).isEqualTo("com.exact");
    assertThat(db.getAppInfoForDomain("a.b.example.com").packageName).isEqualTo("com.wild");
    assertThat(db.getAppInfoForDomain("example.org")).isNull();
    // The prefix is computed from the pattern text *.example.com itself, and the lookup gives back
    // that stored pattern.
    assertThat(db.getDomainsForHashPrefix(new HashPrefixCalculator().calculateHashPrefix("*.example.com")))
        .containsExactly("*.example.com");
  }

  @Test
  public void routeCoveredByAnInstalledWildcardConflicts() throws Exception {
    add("com.wild", "*.example.com");
    // new.example.com lies under *.example.com, so the whole com.wild package is deleted, not just
    // a route.
    db.deletePackagesWithConflictingRoutes(new Route[] {route("new.example.com")});
    assertThat(db.getAppInfoForPackage("com.wild")).isNull();
  }

  private void add(String packageName, String host) throws Exception {
    AtomInfo atom = AtomInfo.newBuilder()
        .setId(Id.AtomId.newBuilder().setAtomName("").setPackageName(packageName).build())
        .setDownloadUrl("atom-download-" + packageName + "-")
        .build();
    // The atom's download URL is the map key, which ties the single AtomFile to that atom.
    db.addPackage(packageName, new ApplicationManifest(), new Route[] {route(host)},
        new AtomInfo[] {atom},
        Collections.singletonMap(atom.getDownloadUrl(), new AtomFile("/b.zip", "base.apk", new File("/a"))),
        packageName, new byte[0], Collections.emptyList());
  }

  private static Route route(String host) {
    // An empty atom name is the base, the same name add() gives its atom.
    return Route.newBuilder().setAtomName("").setUrlMatch(UrlMatch.newBuilder().setHost(host)).build();
  }
}
