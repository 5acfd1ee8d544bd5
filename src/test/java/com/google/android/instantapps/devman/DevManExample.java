/*
 * Drives the app the way a device shell would. It installs Play services and a flag map and prints
 * the start-up notification. It then splits the commands property on ';' and runs each command
 * against the content provider or DebugService, printing the result. The first word of a command
 * picks the action and the rest are its arguments. A failure prints "failed:" and the run moves on
 * to the next command. The map from FlagsProvider.install stays in use for the whole run, so a
 * flag command affects the commands after it.
 */
package com.google.android.instantapps.devman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.google.android.gms.instantapps.shared.DevManagerProviderConstants;
import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.android.instantapps.common.MessageLiteArray;
import com.google.common.collect.ListMultimap;
import com.google.common.hash.Hashing;
import com.google.internal.play.atoms.api.v1.nano.SplitId;
import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Route;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays a device shell's part against the app in its host: runs the commands given in the
 * "commands" property, separated by ';', and prints what came back. See the README.
 */
@RunWith(RobolectricTestRunner.class)
public class DevManExample {
  private static final Uri BASE = Uri.parse("content://" + DevManagerProviderConstants.AUTHORITY);

  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  @Test
  public void run() throws Exception {
    // Play services as a device has it, newer than any bundle asks for.
    TestSupport.installPlayServices(Integer.MAX_VALUE);
    Map<String, String> flags = FlagsProvider.install();
    // The ongoing notification that the app posted at its start, as dumpsys notification shows it.
    Notification notification = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(NotificationManager.class)).getNotification(578);
    // Prints the title, the text, the ongoing bit and the two action titles; actions[1] throws if
    // fewer than two actions were posted.
    System.out.println("notification 578 title=" + notification.extras.getString(Notification.EXTRA_TITLE)
        + " text=" + notification.extras.getString(Notification.EXTRA_TEXT) + " ongoing="
        + ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) + " actions=["
        + notification.actions[0].title + ", " + notification.actions[1].title + "]");
    // With no commands property the run is a single dump.
    for (String command : System.getProperty("commands", "dump").split(";")) {
      // Words are split on any run of whitespace. words[0] is the command, and a missing argument
      // throws ArrayIndexOutOfBoundsException, which the catch below prints.
      String[] words = command.trim().split("\\s+");
      System.out.println("> " + command.trim());
      // The try is per command, so one failing command does not stop the rest.
      try {
        switch (words[0]) {
          case "load":
            // load takes an IAPK path and an optional token, as in "load app.iapk t"; loadlib does
            // the same for a shared-library APK.
            printReply(TestSupport.load("iapk.LOAD", "iapk.IAPK_PATH", new File(words[1]), token(words)));
            break;
          case "loadlib":
            printReply(TestSupport.load("sharedlib.LOAD", "sharedlib.APK_PATH", new File(words[1]), token(words)));
            break;
          case "resolve":
            resolve(words[1]);
            break;
          case "splits":
            splits(words[1], words[2]);
            break;
          case "prefixes":
            prefixes(words);
            break;
          case "open":
            // open reads an atom by its download name, the second path segment of an atom URI.
            open(BASE.buildUpon().appendPath("atom").appendPath(words[1]).build());
            break;
          case "icon":
            open(DevManagerProviderConstants.getContentUriForAppIcon(words[1]));
            break;
          case "flag":
            // flag sets a raw value, as in "flag
            // com.google.android.instantapps.devman.throttleDownloadMs 700".
            flags.put(words[1], words[2]);
            break;
          case "dump":
            PrintWriter writer = new PrintWriter(System.out);
            // Each dump builds, creates and starts a fresh DebugService before dumping it.
            Robolectric.buildService(DebugService.class).create().startCommand(0, 1).get()
                .dump(null, writer, new String[0]);
            writer.flush();
            break;
          default:
            System.out.println("unknown command");
        }
      } catch (Exception e) {
        System.out.println("failed: " + e);
      }
    }
  }

  private static String token(String[] words) {
    // The token is the optional third word, and null when it is absent.
    return words.length > 2 ? words[2] : null;
  }

  private static void printReply(Intent reply) {
    // Prints the reply's action, the token echoed in its INSTALL_TOKEN extra, and whether the load
    // succeeded.
    System.out.println(reply.getAction() + " token=" + reply.getStringExtra(
        "com.google.android.instantapps.devman.iapk.INSTALL_TOKEN") + " SUCCEEDED="
        + TestSupport.succeeded(reply));
  }

  private void resolve(String url) throws Exception {
    Uri uri = BASE.buildUpon().appendPath("resolveUrl").appendQueryParameter("url", url).build();
    try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
      // A null cursor and a cursor with no rows both print "no row".
      if (cursor == null || !cursor.moveToFirst()) {
        System.out.println("no row");
        return;
      }
      System.out.println(splitId(cursor.getBlob(0)));
    }
  }

  private void splits(String packageName, String versionCode) throws Exception {
    Uri uri = BASE.buildUpon().appendPath("appSplits")
        .appendQueryParameter("packageName", packageName)
        .appendQueryParameter("versionCode", versionCode).build();
    try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
      if (cursor == null || !cursor.moveToFirst()) {
        System.out.println("no row");
        return;
      }
      // The single blob is the app response, read by field number: 1 title, 2 icon, 10 signatures,
      // 3 splits, 12 routes, 7 shared libraries.
      ListMultimap<Integer, Object> response = TestSupport.fields(ByteString.copyFrom(cursor.getBlob(0)));
      System.out.println("title=" + TestSupport.strings(response, 1)
          + " icon=" + TestSupport.strings(response, 2)
          + " signatures=" + response.get(10).size());
      for (Object value : response.get(3)) {
        ListMultimap<Integer, Object> split = TestSupport.fields((ByteString) value);
        // For each split: field 1 name, 2 URL, 3 size, 4 dependencies and the raw field 6 config
        // value.
        System.out.println("split " + TestSupport.strings(split, 1) + " url="
            + TestSupport.strings(split, 2) + " size=" + split.get(3) + " dependencies="
            + TestSupport.strings(split, 4) + " config=" + split.get(6));
      }
      List<Route> routes = new ArrayList<>();
      for (Object value : response.get(12)) {
        routes.add(Route.getDefaultInstance().getParserForType().parseFrom((ByteString) value));
      }
      System.out.println("routes " + describe(routes));
      for (Object value : response.get(7)) {
        List<String> url = TestSupport.strings(TestSupport.fields((ByteString) value), 2);
        System.out.println("shared lib url=" + url);
        // Each shared library's URL is opened at once, printing its size and hash.
        open(BASE.buildUpon().appendPath("atom").appendPath(url.get(0)).build());
      }
    }
  }

  private void prefixes(String[] hosts) throws Exception {
    // words[0] is the command, so each of the hosts.length - 1 hosts takes four bytes: "prefixes
    // a.com b.com" packs 8 bytes.
    ByteBuffer packed = ByteBuffer.allocate(4 * (hosts.length - 1));
    for (int i = 1; i < hosts.length; i++) {
      packed.putInt(new HashPrefixCalculator().calculateHashPrefix(hosts[i]));
    }
    Uri uri = BASE.buildUpon().appendPath("resolveHashPrefixPhaseOne").appendQueryParameter(
        "hashPrefixes", Base64.encodeToString(packed.array(),
            Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)).build();
    try (Cursor cursor = resolver.query(uri, new String[] {"domain", "splitId", "routes"}, null, null, null)) {
      // There is no early return here; with a null cursor the loop condition is false from the
      // start.
      if (cursor == null || cursor.getCount() == 0) {
        System.out.println("no row");
      }
      while (cursor != null && cursor.moveToNext()) {
        // Column 2 holds a MessageLiteArray of Route messages.
        Route[] routes = MessageLiteArray.fromBytes(cursor.getBlob(2), Route.getDefaultInstance())
            .getMessages();
        System.out.println("domain=" + cursor.getString(0) + " " + splitId(cursor.getBlob(1))
            + " routes " + describe(Arrays.asList(routes)));
      }
    }
  }

  /** Prints the opened file's size and SHA-256, or the app's failure to open it. */
  private void open(Uri uri) {
    // AutoCloseInputStream closes the descriptor when the stream closes; a URI the provider
    // refuses makes openFileDescriptor throw first, which lands in the catch.
    try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(
        resolver.openFileDescriptor(uri, "r"))) {
      byte[] bytes = in.readAllBytes();
      // Guava's HashCode prints as lowercase hex.
      System.out.println("size=" + bytes.length + " sha256=" + Hashing.sha256().hashBytes(bytes));
    } catch (Exception e) {
      System.out.println("failed: " + e);
    }
  }

  private static String splitId(byte[] bytes) throws Exception {
    SplitId splitId = MessageNano.mergeFrom(new SplitId(), bytes);
    // Formats a SplitId blob as package, version code and split name.
    return "splitId package=" + splitId.packageName + " versionCode=" + splitId.versionCode
        + " split=" + splitId.splitName;
  }

  private static List<String> describe(List<Route> routes) {
    List<String> described = new ArrayList<>();
    for (Route route : routes) {
      // UrlMatch holds at most one of path, prefix or pattern, and unset strings read as empty, so
      // concatenating them shows whichever one applies.
      described.add(route.getUrlMatch().getHost() + route.getUrlMatch().getPath()
          + route.getUrlMatch().getPathPrefix() + route.getUrlMatch().getPathPattern()
          + " -> split '" + route.getAtomName() + "'");
    }
    return described;
  }
}
