/*
 * Shared plumbing for the Robolectric tests. It clears the application's static component between
 * tests and fakes the Play services package. It builds load intents and runs IapkLoadService on
 * the test thread, returning its reply broadcast. It also splits raw protobuf messages into
 * numbered fields. handle() is the core: it creates the service, invokes onHandleIntent directly,
 * and takes the latest broadcast as the reply.
 */
package com.google.android.instantapps.devman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.instantapps.devman.iapk.IapkLoadService;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests. */
public final class TestSupport {
  /**
   * Every action and extra name is this prefix plus a suffix such as iapk.LOAD.
   */
  private static final String PREFIX = "com.google.android.instantapps.devman.";

  private TestSupport() {}

  /**
   * The component is static and Robolectric keeps classes between tests, so each test drops it
   * and the next test's application builds its own.
   */
  public static void resetComponent() {
    // The field is private and static, so it is set through reflection with a null target; a
    // rename surfaces as an AssertionError.
    try {
      Field field = DevManagerApplication.class.getDeclaredField("component");
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Installs Play services with that version code, as a device has it. */
  @SuppressWarnings("deprecation")
  public static void installPlayServices(int versionCode) {
    // A second install under the same package name replaces the first, which lets a test switch
    // versions mid-test.
    PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    info.versionCode = versionCode;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** An intent such as am startservice sends: action, path extra and install token. */
  public static Intent loadIntent(String action, String pathExtra, File file, String token) {
    // For example, loadIntent("iapk.LOAD", "iapk.IAPK_PATH", f, "t1") gives the action
    // com.google.android.instantapps.devman.iapk.LOAD, with the prefixed path extra set to f's
    // path and the prefixed token extra set to t1.
    return new Intent(PREFIX + action)
        .putExtra(PREFIX + pathExtra, file.getPath())
        .putExtra(PREFIX + "iapk.INSTALL_TOKEN", token);
  }

  public static Intent load(String action, String pathExtra, File file, String token)
      throws Exception {
    return handle(loadIntent(action, pathExtra, file, token));
  }

  /**
   * Creates the service as the host does and hands it the intent as its worker thread would;
   * returns the reply broadcast.
   */
  public static Intent handle(Intent intent) throws Exception {
    // create() runs only onCreate. onHandleIntent is then called directly on the test thread, so
    // the load has finished by the time the broadcasts are read.
    IapkLoadService service = Robolectric.buildService(IapkLoadService.class, intent).create().get();
    Method onHandleIntent = IapkLoadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
    onHandleIntent.setAccessible(true);
    onHandleIntent.invoke(service, intent);
    Application application = RuntimeEnvironment.getApplication();
    // Broadcasts pile up over the whole test, so the newest one is this call's reply; with none
    // sent at all, get(-1) throws.
    List<Intent> sent = shadowOf(application).getBroadcastIntents();
    return sent.get(sent.size() - 1);
  }

  public static boolean succeeded(Intent reply) {
    // A reply without the extra counts as a failure.
    return reply.getBooleanExtra(PREFIX + "iapk.SUCCEEDED", false);
  }

  /**
   * A message's fields by number, varints as Long and the rest as ByteString, for the response
   * messages that have no getters.
   */
  public static ListMultimap<Integer, Object> fields(ByteString message) throws IOException {
    ListMultimap<Integer, Object> fields = ArrayListMultimap.create();
    CodedInputStream input = message.newCodedInput();
    // readTag returns 0 at the end of the input, which ends the loop. Varints become Long, and
    // every other wire type is read as length-delimited bytes. For example, the bytes 08 96 01
    // give field 1 with the value 150L.
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      fields.put(WireFormat.getTagFieldNumber(tag),
          WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT
              ? (Object) input.readInt64() : input.readBytes());
    }
    return fields;
  }

  /** The text of each string field with that number. */
  public static List<String> strings(ListMultimap<Integer, Object> fields, int number) {
    List<String> strings = new ArrayList<>();
    // Each value is cast to ByteString, so a number holding varints throws ClassCastException; a
    // number that is absent gives an empty list.
    for (Object value : fields.get(number)) {
      strings.add(((ByteString) value).toStringUtf8());
    }
    return strings;
  }
}
