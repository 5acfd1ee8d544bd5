/*
 * Handles load requests for instant app splits and shared libraries on a background worker thread.
 * onHandleIntent picks a path by intent action, runs doLoadInstantApp or doLoadSharedLib, and
 * broadcasts the boolean outcome together with the caller's install token. Both paths first make
 * sure the injected GoogleApiClient is connected. They then read a file path and an optional
 * Base64 signature from extras and hand them to the injected storage. The instant app path adds
 * checks against installed packages, the installed Google Play services version and, below Android
 * O, the supervisor's metadata, before it clears the package's data.
 */
package com.google.android.instantapps.devman.iapk;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.devman.DevManagerApplication;
import com.google.android.instantapps.devman.DevManagerComponent;
import com.google.android.instantapps.devman.GcoreStateDumper;
import com.google.wireless.android.wh.common.Metadata;

import java.io.File;

import javax.inject.Inject;

/** Service that loads new Splits. */
public class IapkLoadService extends IntentService {

  private static final String TAG = "IapkLoadService";

  /**
   * Its load returns the ParsedManifest whose package name and metadata drive every check after it
   * in doLoadInstantApp.
   */
  @Inject SplitStorage appStorage;
  /**
   * doLoadSharedLib only looks at whether this storage's load throws InstantAppBundleException.
   */
  @Inject SharedLibStorage sharedLibStorage;
  /**
   * Receives the ConnectionResult of each blocking connect attempt made in
   * isValidDeviceEnvironment, whether it succeeded or not.
   */
  @Inject GcoreStateDumper gcoreStateDumper;
  /**
   * isValidDeviceEnvironment connects this client at the start of each load, before instantAppsApi
   * uses it.
   */
  @Inject GoogleApiClient googleApiClient;
  @Inject InstantAppsApi instantAppsApi;

  /**
   * Names the worker thread that runs onHandleIntent; IntentService handles queued intents one at
   * a time in arrival order.
   */
  public IapkLoadService() {
    super("IapkLoadService");
    // With redelivery off, an intent whose handling is cut short by the process being killed is
    // dropped rather than restarted, so no LOAD_FINISHED broadcast is sent for it.
    this.setIntentRedelivery(false);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // If getComponent returns null, injection is skipped and every @Inject field stays null.
    DevManagerComponent component = DevManagerApplication.getComponent();
    if (component != null) {
      component.inject(this);
    }
  }

  /**
   * Runs on the worker thread. Each recognized action that completes without throwing leads to one
   * broadcast carrying the request's INSTALL_TOKEN extra unchanged (null if absent) and a
   * SUCCEEDED boolean, so a sender can match the reply to its request. An unrecognized action is
   * only logged. An exception from a load method, such as the IllegalStateException for missing
   * Play services, escapes before any broadcast is sent.
   */
  @Override
  protected void onHandleIntent(Intent intent) {
    Log.d(TAG, String.format("received intent=%s", intent));
    boolean loadSuccess;
    // Send load finished broadcast on completion of instant app intent or shared lib intent.
    if ("com.google.android.instantapps.devman.iapk.LOAD".equals(intent.getAction())) {
      loadSuccess = doLoadInstantApp(intent);
      Intent loadFinished = new Intent("com.google.android.instantapps.devman.iapk.LOAD_FINISHED");
      loadFinished.putExtra(
          "com.google.android.instantapps.devman.iapk.INSTALL_TOKEN",
          intent.getStringExtra("com.google.android.instantapps.devman.iapk.INSTALL_TOKEN"));
      loadFinished.putExtra("com.google.android.instantapps.devman.iapk.SUCCEEDED", loadSuccess);
      sendBroadcast(loadFinished);
    } else if ("com.google.android.instantapps.devman.sharedlib.LOAD".equals(intent.getAction())) {
      loadSuccess = doLoadSharedLib(intent);
      // Shared library results use a LOAD_FINISHED action under the instantapp prefix, not the
      // iapk one used above, so a listener must register for each action separately.
      Intent loadFinished =
          new Intent("com.google.android.instantapps.devman.instantapp.LOAD_FINISHED");
      loadFinished.putExtra(
          "com.google.android.instantapps.devman.iapk.INSTALL_TOKEN",
          intent.getStringExtra("com.google.android.instantapps.devman.iapk.INSTALL_TOKEN"));
      loadFinished.putExtra("com.google.android.instantapps.devman.iapk.SUCCEEDED", loadSuccess);
      sendBroadcast(loadFinished);
    } else {
      Log.e(TAG, String.format("Unrecognized intent action: %s", intent.getAction()));
    }
  }

  /**
   * Runs its steps in order: connect check, APK_PATH extra present, file exists, optional
   * signature, then SharedLibStorage.load. It returns false at the first failing step and true
   * only when load returns without InstantAppBundleException.
   */
  private boolean doLoadSharedLib(Intent intent) {
    boolean manifestValid = true;
    String installTokenIdentifier = getInstallTokenIdentifier(intent);
    if (!isValidDeviceEnvironment(installTokenIdentifier)) {
      return false;
    }

    if (!intent.hasExtra("com.google.android.instantapps.devman.sharedlib.APK_PATH")) {
      Log.e(
          TAG,
          String.format("Load intent missing shared lib path extra%s", installTokenIdentifier));
      return false;
    }

    File sharedLibToLoad =
        new File(intent.getStringExtra("com.google.android.instantapps.devman.sharedlib.APK_PATH"));
    if (!sharedLibToLoad.exists()) {
      Log.e(
          TAG,
          String.format(
              "Shared lib file to load does not exist: %s%s",
              sharedLibToLoad, installTokenIdentifier));
      return false;
    }

    // SIGNATURE is optional Base64 decoded with DEFAULT flags; when it is absent, a null Signature
    // is passed to load.
    Signature signature;
    String signatureString =
        intent.getStringExtra("com.google.android.instantapps.devman.iapk.SIGNATURE");
    if (signatureString != null) {
      signature = new Signature(Base64.decode(signatureString, Base64.DEFAULT));
    } else {
      signature = null;
    }

    try {
      sharedLibStorage.load(sharedLibToLoad, signature);
    } catch (InstantAppBundleException e) {
      Log.e(
          TAG,
          String.format(
              "Failed to parse the shared library. %s Caused by: %s%s",
              e.getMessage(), e.getCause(), installTokenIdentifier),
          e);
      manifestValid = false;
    }

    if (manifestValid) {
      Log.i(TAG, String.format("LOAD_SHARED_LIB_SUCCESS%s", installTokenIdentifier));
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns a suffix with a leading space, e.g. " token=abc" for INSTALL_TOKEN abc or "
   * token=null" when the extra is missing, so log messages can append it directly.
   */
  protected String getInstallTokenIdentifier(Intent intent) {
    return String.format(
        " token=%s",
        intent.getStringExtra("com.google.android.instantapps.devman.iapk.INSTALL_TOKEN"));
  }

  /**
   * The steps run in a fixed order, and the first one that fails logs and returns false: connect
   * check, IAPK_PATH extra and file, storage load, already-installed package, Play services
   * version, and on pre-O devices the supervisor SDK version. Only when all of them pass is the
   * package's data deleted and true returned.
   */
  boolean doLoadInstantApp(Intent intent) {
    String installTokenIdentifier = getInstallTokenIdentifier(intent);
    if (!isValidDeviceEnvironment(installTokenIdentifier)) {
      return false;
    }

    if (!intent.hasExtra("com.google.android.instantapps.devman.iapk.IAPK_PATH")) {
      Log.e(
          TAG, String.format("Load intent missing app bundle extra%s", installTokenIdentifier));
      return false;
    }

    File splitToLoad =
        new File(intent.getStringExtra("com.google.android.instantapps.devman.iapk.IAPK_PATH"));
    if (!splitToLoad.exists()) {
      Log.e(
          TAG,
          String.format("File to load does not exist: %s%s", splitToLoad, installTokenIdentifier));
      return false;
    }

    // This is only a warning, and loading continues either way. The last dot-separated part of the
    // name is lowercased, so "app.APK" gives "apk" and logs. "app.iapk" does not log, and neither
    // does a name with no dot, where the whole name becomes the extension.
    String[] splits = splitToLoad.getName().split("\\.");
    String extension = splits[splits.length - 1];
    if ("apk".equals(extension.toLowerCase())) {
      Log.w(
          TAG,
          String.format(
              "Caution: APK files cannot be sideloaded directly through IapkLoadService, "
                  + "try ia run %s instead.",
              splitToLoad));
    }

    Signature signature;
    String signatureString =
        intent.getStringExtra("com.google.android.instantapps.devman.iapk.SIGNATURE");
    if (signatureString != null) {
      signature = new Signature(Base64.decode(signatureString, Base64.DEFAULT));
    } else {
      signature = null;
    }

    ParsedManifest parsed;
    try {
      Log.d(TAG, String.format("loading split=%s", splitToLoad));
      // Every later check reads this ParsedManifest, so loading must come first; an
      // InstantAppBundleException ends the load with false.
      parsed = appStorage.load(splitToLoad, signature);
    } catch (InstantAppBundleException e) {
      Log.e(
          TAG,
          String.format(
              "Failed to parse app: %s %s Caused by: %s%s",
              splitToLoad, e.getMessage(), e.getCause(), installTokenIdentifier),
          e);
      return false;
    }

    String packageName = parsed.getPackageName();
    // Any package name the PackageManager already knows blocks the load.
    if (isPackageInstalled(packageName)) {
      Log.e(
          TAG,
          String.format(
              "Package %s is already installed.  Please uninstall the app to launch "
                  + "the Instant App.%s",
              packageName, installTokenIdentifier));
      return false;
    }

    // Compares the manifest's com.google.android.gms.version metadata with the installed Play
    // services version. Missing or non-integer metadata skips the check. Required 12 with
    // installed 10 returns false, installed 14 only warns, and installed 0 throws
    // IllegalStateException instead of returning false.
    Integer gmsVersionCode = getIntegralMetadataValue(parsed, "com.google.android.gms.version");
    if (gmsVersionCode != null) {
      GoogleApiAvailabilityLight googleApiAvailabilityLight =
          GoogleApiAvailabilityLight.getInstance();
      int localGmsVersionCode = googleApiAvailabilityLight.getApkVersion(this);
      if (localGmsVersionCode == 0) {
        throw new IllegalStateException("DevMan cannot run without GMSCore installed");
      }
      if (localGmsVersionCode < gmsVersionCode) {
        Log.e(
            TAG,
            String.format(
                "Instant App %s requires Google Play Services with version code %d, "
                    + "but version %d is installed.  Please upgrade Google Play Services "
                    + "before running %s.%s",
                packageName,
                gmsVersionCode,
                localGmsVersionCode,
                packageName,
                installTokenIdentifier));
        return false;
      }
      if (localGmsVersionCode > gmsVersionCode) {
        Log.w(
            TAG,
            String.format(
                "Instant App %s specifies a minimum required Google Play Services "
                    + "version code of %d, but the installed version %d is more "
                    + "recent.  For optimal compatibility testing of Google Play "
                    + "Services APIs, please use the same version as is specified by %s.%s",
                packageName,
                gmsVersionCode,
                localGmsVersionCode,
                packageName,
                installTokenIdentifier));
      }
    }

    // The supervisor check applies only below Android O (API 26).
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      Integer sdkVersionCode = getIntegralMetadataValue(parsed, "aia-compat-api-min-version");
      if (sdkVersionCode != null) {
        // Ensure that the supervisor is installed, and check its runtime metadata to ensure
        // that this package is compatible with this version of the SDK.
        try {
          ApplicationInfo supervisorInfo =
              getPackageManager()
                  .getApplicationInfo(
                      "com.google.android.instantapps.supervisor", PackageManager.GET_META_DATA);
          // A missing metadata Bundle is reported as a corrupt SDK install rather than treated as
          // version 0.
          if (supervisorInfo == null || supervisorInfo.metaData == null) {
            Log.e(
                TAG,
                String.format(
                    "Instant Apps SDK installed on device is corrupt.  Please reinstall.%s",
                    installTokenIdentifier));
            return false;
          }

          // Bundle.getInt yields 0 when the key is absent, so any positive requirement then fails.
          // For example, required 3 against supervisor 2 returns false, while a supervisor value
          // of 3 or more passes.
          int runtimeVersionCode = supervisorInfo.metaData.getInt("aia-compat-api-min-version");
          if (runtimeVersionCode < sdkVersionCode) {
            Log.e(
                TAG,
                String.format(
                    "Instant App %s requires an SDK version which is newer than the "
                        + "one installed on device.  Please update the SDK on the device.%s",
                    packageName, installTokenIdentifier));
            Log.e(
                TAG,
                String.format(
                    "Instant App %s requires %s=%d, but %s only supports %d.",
                    packageName,
                    "aia-compat-api-min-version",
                    sdkVersionCode,
                    "com.google.android.instantapps.supervisor",
                    runtimeVersionCode));
            return false;
          }
        } catch (PackageManager.NameNotFoundException e) {
          Log.e(
              TAG,
              String.format(
                  "Device is not provisioned with Instant Apps SDK.%s", installTokenIdentifier));
          return false;
        }
      }
    }

    // Reached only after every check passes; the PendingResult of deleteData is discarded, so
    // success is logged without waiting for the deletion.
    instantAppsApi.deleteData(googleApiClient, packageName);
    Log.i(TAG, String.format("Cleared metadata for instant app %s", packageName));

    Log.i(TAG, String.format("LOAD_SUCCESS%s", installTokenIdentifier));
    return true;
  }

  /**
   * Returns true at once when the client is already connected. Otherwise it blocks the worker
   * thread on blockingConnect, records the ConnectionResult in gcoreStateDumper, and returns
   * whether it succeeded.
   */
  protected boolean isValidDeviceEnvironment(String installTokenIdentifier) {
    if (!googleApiClient.isConnected()) {
      ConnectionResult result = googleApiClient.blockingConnect();
      gcoreStateDumper.setLastKnownConnectionResult(result);
      if (!result.isSuccess()) {
        Log.e(
            TAG,
            String.format(
                "Unable to connect to Google Play services. %s %s",
                result, installTokenIdentifier));
        return false;
      }
    }
    return true;
  }

  /**
   * Uses NameNotFoundException as the not-installed signal; flags 0 requests no extra package
   * info.
   */
  private boolean isPackageInstalled(String packageName) {
    try {
      this.getPackageManager().getApplicationInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Scans the application metadata for the first entry named key and parses its value as a decimal
   * int. Returns null when there is no manifest, no such entry, or the first match is not an
   * integer, in which case later entries with the same name are ignored. For example, "12" gives
   * 12 and "12.0" gives null.
   */
  private static Integer getIntegralMetadataValue(ParsedManifest parsed, String key) {
    if (parsed.getManifest() == null) {
      return null;
    }

    for (Metadata meta : parsed.getManifest().application.getMetadataList()) {
      if (!key.equals(meta.getName())) {
        continue;
      }

      try {
        return Integer.parseInt(meta.getValue());
      } catch (NumberFormatException e) {
        return null;
      }
    }

    return null;
  }
}
