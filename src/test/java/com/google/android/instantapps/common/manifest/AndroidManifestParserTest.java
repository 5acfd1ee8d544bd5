/*
 * Feeds small manifests built by TestApks.custom to AndroidManifestParser and checks both the
 * routes it yields and the manifests it rejects.
 */
package com.google.android.instantapps.common.manifest;

import static com.google.common.truth.Truth.assertThat;
import static org.junit.Assert.assertThrows;

import com.google.android.instantapps.devman.TestApks;
import com.google.wireless.android.wh.common.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidManifestParserTest {
  /**
   * A VIEW action with the BROWSABLE category, the pair carried by each route-giving filter in
   * these tests.
   */
  private static final String VIEW = "<action android:name=\"android.intent.action.VIEW\"/>"
      + "<category android:name=\"android.intent.category.BROWSABLE\"/>";

  private final AndroidManifestParser parser = new AndroidManifestParser(new ManifestExtractor());

  @Test
  public void routesFollowIntentFilterOrder() throws Exception {
    // Filters are declared with order 2, then order 1, then none. The third lacks BROWSABLE, and
    // the expected list has no route for it. The order-1 filter's host and path merge into one
    // route.
    ParsedManifest parsed = parse("ordered", "<application><activity android:name=\".A\">"
        + "<intent-filter android:order=\"2\">" + VIEW + "<data android:host=\"high.com\"/></intent-filter>"
        + "<intent-filter android:order=\"1\">" + VIEW + "<data android:host=\"low.com\"/>"
        + "<data android:path=\"/x\"/></intent-filter>"
        + "<intent-filter>" + "<action android:name=\"android.intent.action.VIEW\"/>"
        + "<data android:host=\"notbrowsable.com\"/></intent-filter></activity></application>");
    List<String> routes = new ArrayList<>();
    for (Route route : parsed.getRoutes()) {
      // Host and path are joined without a separator, so a route with no path shows as its host
      // alone.
      routes.add(route.getUrlMatch().getHost() + route.getUrlMatch().getPath());
    }
    // inOrder makes the higher android:order value come first, even though the filters are sorted
    // opposite to their numbers.
    assertThat(routes).containsExactly("high.com", "low.com/x").inOrder();
  }

  @Test
  public void launcherActivityGivesTheFallbackRoute() throws Exception {
    ParsedManifest parsed = parse("launcher", "<application><activity android:name=\".Main\">"
        + "<intent-filter><action android:name=\"android.intent.action.MAIN\"/>"
        + "<category android:name=\"android.intent.category.LAUNCHER\"/></intent-filter>"
        + "</activity></application>");
    // An activity with only MAIN and LAUNCHER still yields exactly one route, on host instant.app.
    assertThat(parsed.getRoutes()).hasLength(1);
    assertThat(parsed.getRoutes()[0].getUrlMatch().getHost()).isEqualTo("instant.app");
    assertThat(parsed.getRoutes()[0].getUrlMatch().getPath()).isEqualTo("/com.example.custom");
  }

  @Test
  public void invalidManifestsAreRejected() throws Exception {
    // Four rejected cases: an empty body, an application with no components, a browsable filter
    // whose data has a path but no host, and two static-library entries.
    String[] bodies = {
      "",
      "<application/>",
      "<application><activity android:name=\".A\"><intent-filter>" + VIEW
          + "<data android:path=\"/nohost\"/></intent-filter></activity></application>",
      "<application><static-library android:name=\"a\" android:version=\"1\"/>"
          + "<static-library android:name=\"b\" android:version=\"1\"/></application>",
    };
    for (int i = 0; i < bodies.length; i++) {
      // Each case gets its own name, invalid0 to invalid3, so the built APKs stay apart.
      File apk = TestApks.custom("invalid" + i, bodies[i]);
      assertThrows(InvalidManifestException.class, () -> parser.parseManifest(apk, true));
    }
  }

  private ParsedManifest parse(String name, String body) throws Exception {
    return parser.parseManifest(TestApks.custom(name, body), true);
  }
}
