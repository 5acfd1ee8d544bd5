/*
 * Robolectric tests of the developer manager's content provider through a real ContentResolver.
 * setUp loads a four-split bundle. Each test then queries resolveUrl, appSplits or
 * resolveHashPrefixPhaseOne URIs, opens atom and icon files, or checks what the provider refuses.
 * Query results come back as single-row cursors whose first column is a serialized message,
 * decoded by MessageNano or by TestSupport.fields, which groups a message's values by field
 * number.
 */
package com.google.android.instantapps.devman;

import static com.google.common.truth.Truth.assertThat;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Base64;

import com.google.android.gms.instantapps.shared.DevManagerProviderConstants;
import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.common.collect.ListMultimap;
import com.google.internal.play.atoms.api.v1.nano.SplitId;
import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Route;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DevAtomProviderTest {
  /**
   * Root content URI of the provider; every test URI is this plus a kind segment and query
   * parameters.
   */
  private static final Uri BASE = Uri.parse("content://" + DevManagerProviderConstants.AUTHORITY);

  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  @Before
  public void setUp() throws Exception {
    // Play services are installed at version 12000 before the bundle is loaded.
    TestSupport.installPlayServices(12000);
    // The bundle holds base, config.en, cart and payments splits and is loaded with token "t";
    // every test depends on this load succeeding.
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH",
        TestApks.bundle("base", "config.en", "cart", "payments"), "t"))).isTrue();
  }

  @After
  public void tearDown() {
    TestSupport.resetComponent();
  }

  @Test
  public void resolveUrlGivesTheSplitOfTheMatchingRoute() throws Exception {
    // A shop.example.com route points at the base split, whose splitName is empty.
    assertThat(resolve("https://shop.example.com/item/7").splitName).isEmpty();
    SplitId cart = resolve("https://cart.example.com/anything");
    assertThat(cart.packageName).isEqualTo(TestApks.PACKAGE);
    assertThat(cart.versionCode).isEqualTo(3);
    assertThat(cart.splitName).isEqualTo("cart");

    // No row at all means a null cursor: an unknown host and a known host with a path outside its
    // route both give null.
    assertThat(query("resolveUrl", "url", "https://unknown.example.com/item/7")).isNull();
    assertThat(query("resolveUrl", "url", "https://shop.example.com/other")).isNull();
  }

  @Test
  public void appSplitsDescribesTheLoadedBundle() throws Exception {
    // Field numbers as read here: 1 title, 2 icon URI, 3 split entries, 10 signatures, 12 routes.
    ListMultimap<Integer, Object> response = appSplits("3");
    assertThat(TestSupport.strings(response, 1)).containsExactly("Example Shop");
    assertThat(TestSupport.strings(response, 2)).containsExactly(
        DevManagerProviderConstants.getContentUriForAppIcon(TestApks.PACKAGE).toString());
    List<String> splits = new ArrayList<>();
    for (Object splitInfo : response.get(3)) {
      ListMultimap<Integer, Object> fields = TestSupport.fields((ByteString) splitInfo);
      // Each split entry is shown as its field 1, its field 4 values and its raw field 6, for
      // example "[cart] [, payments] []".
      splits.add(TestSupport.strings(fields, 1) + " " + TestSupport.strings(fields, 4)
          + " " + fields.get(6));
    }
    // The base split has no name and depends on config.en. config.en alone carries field 6 value
    // 1. cart lists an empty name and payments as its dependencies.
    assertThat(splits).containsExactly("[] [config.en] []", "[config.en] [] [1]",
        "[cart] [, payments] []", "[payments] [] []");
    assertThat(response.get(10)).hasSize(1);
    List<String> hosts = new ArrayList<>();
    for (Object route : response.get(12)) {
      hosts.add(Route.getDefaultInstance().getParserForType().parseFrom((ByteString) route).getUrlMatch().getHost());
    }
    assertThat(hosts).containsExactly("shop.example.com", "cart.example.com");

    // Version code -1 gives the same response as the loaded version 3, while 4 gives no row.
    assertThat(appSplits("-1")).isEqualTo(response);
    assertThat(query("appSplits", "packageName", TestApks.PACKAGE, "versionCode", "4")).isNull();
  }

  @Test
  public void hashPrefixesGiveTheirDomains() throws Exception {
    int prefix = new HashPrefixCalculator().calculateHashPrefix("cart.example.com");
    // The prefix is packed as four big-endian bytes, the byte order HashPrefixCalculator read them
    // in, then Base64 encoded URL-safe, without padding or line breaks.
    String packed = Base64.encodeToString(ByteBuffer.allocate(4).putInt(prefix).array(),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    Uri uri = BASE.buildUpon().appendPath("resolveHashPrefixPhaseOne")
        .appendQueryParameter("hashPrefixes", packed).build();

    try (Cursor cursor = resolver.query(uri, new String[] {"domain", "splitId", "routes"}, null, null, null)) {
      // One prefix gives one row here, for the host it was computed from.
      assertThat(cursor.getCount()).isEqualTo(1);
      cursor.moveToFirst();
      assertThat(cursor.getString(0)).isEqualTo("cart.example.com");
      SplitId splitId = MessageNano.mergeFrom(new SplitId(), cursor.getBlob(1));
      assertThat(splitId.packageName).isEqualTo(TestApks.PACKAGE);
      assertThat(cursor.getBlob(2)).isNotEmpty();
    }
    // A projection naming a column that the hash-prefix query does not offer, such as title, is
    // rejected.
    assertThrows(IllegalArgumentException.class,
        () -> resolver.query(uri, new String[] {"title"}, null, null, null));
  }

  @Test
  public void openFileServesSplitsAndSharedLibraries() throws Exception {
    // An atom name made of "atom-download-", the package and a trailing "-" with no split name
    // serves the base split.
    Uri base = BASE.buildUpon().appendPath("atom").appendPath("atom-download-" + TestApks.PACKAGE + "-").build();
    byte[] baseBytes = java.nio.file.Files.readAllBytes(TestApks.apk("base").toPath());
    assertThat(read(base)).isEqualTo(baseBytes);

    // Served splits are cached under iapk_atoms/<package> in the cache dir; after they are
    // deleted, the second read must still return the same bytes.
    File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "iapk_atoms/" + TestApks.PACKAGE);
    for (File split : cached.listFiles()) {
      assertThat(split.delete()).isTrue();
    }
    assertThat(read(base)).isEqualTo(baseBytes);

    // A shared library is loaded with token "l", then a bundle "user" with token "u". Field 7 of
    // the user app's response lists the library, and its field 2 is the atom URL that serves the
    // library APK.
    assertThat(TestSupport.succeeded(TestSupport.load("sharedlib.LOAD", "sharedlib.APK_PATH",
        TestApks.copy("lib"), "l"))).isTrue();
    assertThat(TestSupport.succeeded(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH",
        TestApks.bundle("user"), "u"))).isTrue();
    ListMultimap<Integer, Object> user = TestSupport.fields(ByteString.copyFrom(blob(
        query("appSplits", "packageName", TestApks.USER_PACKAGE, "versionCode", "-1"))));
    String libUrl = TestSupport.strings(TestSupport.fields((ByteString) user.get(7).get(0)), 2).get(0);
    assertThat(read(BASE.buildUpon().appendPath("atom").appendPath(libUrl).build()))
        .isEqualTo(java.nio.file.Files.readAllBytes(TestApks.apk("lib").toPath()));
  }

  @Test
  public void throttleFlagDelaysTheDownload() throws Exception {
    // A throttle flag of 700 ms must delay opening the cart split by at least that long, measured
    // with uptimeMillis.
    FlagsProvider.install().put("com.google.android.instantapps.devman.throttleDownloadMs", "700");
    long before = SystemClock.uptimeMillis();
    read(BASE.buildUpon().appendPath("atom").appendPath("atom-download-" + TestApks.PACKAGE + "-cart").build());
    assertThat(SystemClock.uptimeMillis() - before).isAtLeast(700L);
  }

  @Test
  public void openIconGivesTheBaseSplitIcon() throws Exception {
    // The icon URI returns the icon.png entry of the base split, byte for byte.
    assertThat(read(DevManagerProviderConstants.getContentUriForAppIcon(TestApks.PACKAGE)))
        .isEqualTo(TestApks.entry("base", "res/drawable/icon.png"));
  }

  @Test
  public void providerContract() {
    Uri atom = BASE.buildUpon().appendPath("atom").appendPath("x").build();
    // getType is checked for each known kind and for a kind of "other", which yields null.
    assertThat(resolver.getType(BASE.buildUpon().appendPath("resolveUrl").build()))
        .isEqualTo("vnd.android.cursor.item/wh.resolveUrl");
    assertThat(resolver.getType(BASE.buildUpon().appendPath("appSplits").build()))
        .isEqualTo("vnd.android.cursor.item/wh.appSplits");
    assertThat(resolver.getType(BASE.buildUpon().appendPath("resolveHashPrefixPhaseOne").build()))
        .isEqualTo("vnd.android.cursor.item/wh.resolveHashPrefixPhaseOne");
    assertThat(resolver.getType(atom)).isEqualTo("application/java-archive");
    assertThat(resolver.getType(BASE.buildUpon().appendPath("other").build())).isNull();

    // Insert, update and delete are unsupported, while querying an atom URI or opening it for
    // writing is an illegal argument.
    assertThrows(UnsupportedOperationException.class, () -> resolver.insert(atom, null));
    assertThrows(UnsupportedOperationException.class, () -> resolver.update(atom, null, null, null));
    assertThrows(UnsupportedOperationException.class, () -> resolver.delete(atom, null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.query(atom, null, null, null, null));
    assertThrows(IllegalArgumentException.class, () -> resolver.openFileDescriptor(atom, "w"));
  }

  private SplitId resolve(String url) throws Exception {
    return MessageNano.mergeFrom(new SplitId(), blob(query("resolveUrl", "url", url)));
  }

  private ListMultimap<Integer, Object> appSplits(String versionCode) throws Exception {
    return TestSupport.fields(ByteString.copyFrom(
        blob(query("appSplits", "packageName", TestApks.PACKAGE, "versionCode", versionCode))));
  }

  /**
   * parameters are name and value pairs, so an odd count reads past the array's end.
   */
  private Cursor query(String kind, String... parameters) {
    Uri.Builder uri = BASE.buildUpon().appendPath(kind);
    for (int i = 0; i < parameters.length; i += 2) {
      uri.appendQueryParameter(parameters[i], parameters[i + 1]);
    }
    return resolver.query(uri.build(), null, null, null, null);
  }

  /**
   * Asserts that a first row exists, returns its column 0 bytes and closes the cursor.
   */
  private static byte[] blob(Cursor cursor) {
    try (Cursor c = cursor) {
      assertThat(c.moveToFirst()).isTrue();
      return c.getBlob(0);
    }
  }

  private byte[] read(Uri uri) throws Exception {
    // AutoCloseInputStream closes the file descriptor along with the stream.
    try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(
        resolver.openFileDescriptor(uri, "r"))) {
      return in.readAllBytes();
    }
  }
}
