/*
 * Serves stored instant-app data to other processes through a read-only content provider. Queries
 * can resolve a URL to an app split, return an app's full split listing, or list the domains whose
 * hashes match given prefixes. openFile streams atom, shared-library or icon files. Every request
 * reads from the injected AppDbHelper, which is filled on the first call that needs it because
 * onCreate injects nothing. Query cells hold serialized protocol buffer bytes or plain strings,
 * and insert, update and delete always throw.
 */
package com.google.android.instantapps.devman;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.instantapps.shared.DevManagerProviderConstants;
import com.google.android.gms.instantapps.shared.RouteMatcher;
import com.google.android.instantapps.common.MessageLiteArray;
import com.google.android.instantapps.devman.api.DevManConstants;
import com.google.android.instantapps.devman.iapk.AppDbHelper;
import com.google.android.instantapps.devman.iapk.AtomFile;
import com.google.android.instantapps.devman.iapk.InstantAppBundleException;
import com.google.android.instantapps.util.FileUtil;
import com.google.common.base.Preconditions;
import com.google.internal.play.atoms.api.v1.GetAppSplitsAuxiliaryData;
import com.google.internal.play.atoms.api.v1.GetAppSplitsResponse;
import com.google.internal.play.atoms.api.v1.SharedLibDependency;
import com.google.internal.play.atoms.api.v1.SplitId;
import com.google.internal.play.atoms.api.v1.SplitInfo;
import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Route;
import com.google.wireless.android.wh.common.SharedEnums;
import com.google.wireless.android.wh.common.SharedLibraryIdProto;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Named;

public class DevAtomProvider extends ContentProvider {
    private static final String TAG = "DevAtomProvider";

    /**
     * Stays null until injectIfNecessary runs, and its nullness is the only test used to decide
     * whether injection has happened.
     */
    @Inject AppDbHelper dbHelper;

    /**
     * Directory where getAppIcon writes each package's icon bytes as a file named after the
     * package.
     */
    @Inject @Named("iconsRoot") File iconsRoot;

    /**
     * Injects nothing here, so the fields start empty. Each path that reads dbHelper calls
     * injectIfNecessary first.
     */
    public boolean onCreate() {
        return true;
    }

    private void injectIfNecessary() {
        if (this.dbHelper == null) {
            DevManagerApplication.getComponent(this).inject(this);
        }
    }

    /**
     * The provider is read-only: this, insert and update throw for every URI.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Modification not supported");
    }

    /**
     * The MIME type returned here is what query switches on to pick a branch.
     */
    public String getType(Uri uri) {
        return DevManagerProviderConstants.getType(uri);
    }

    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Modification not supported");
    }

    /**
     * Dispatches on the URI's MIME type to one of three builders. Selection, selectionArgs and
     * sortOrder are ignored, and unrecognized types get null rather than an empty cursor.
     */
    public Cursor query(Uri uri,
                        String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String uriType = getType(uri);
        if ("vnd.android.cursor.item/wh.resolveUrl".equals(uriType)) {
            String urlToResolve = DevManagerProviderConstants.resolveUriFromContentUri(uri);
            // A resolve URI with no embedded URL fails with NullPointerException instead of
            // returning null.
            Preconditions.checkNotNull(urlToResolve, "uri to resolve not present");
            return resolveUrl(urlToResolve, projection);
        }
        if ("vnd.android.cursor.item/wh.appSplits".equals(uriType)) {
            // Integer.parseInt throws NumberFormatException when versionCode is absent or not
            // numeric. A value of -1 asks for whatever version is stored.
            return getAppSplits(uri.getQueryParameter("packageName"),
                    Integer.parseInt(uri.getQueryParameter("versionCode")));
        }
        if ("vnd.android.cursor.item/wh.resolveHashPrefixPhaseOne".equals(uriType)) {
            // Unlike resolveUrl, this branch has no default columns, so the caller must pass a
            // non-empty projection.
            return getDomainsForPrefixes(base64StringToIntArray(uri.getQueryParameter("hashPrefixes")), projection);
        }
        // Atom URIs are only valid through openFile.
        if ("application/java-archive".equals(uriType)) {
            throw new IllegalArgumentException("Atoms must be opened, not queried");
        }
        return null;
    }

    /**
     * Looks up the app by the URL's host. It returns null on a storage error, an unknown host or a
     * disabled app, and otherwise builds a single row holding the requested columns.
     */
    private Cursor resolveUrl(String urlToResolve, String[] projectionIn) {
        injectIfNecessary();
        Uri uriToResolve = Uri.parse(urlToResolve);
        String domain = uriToResolve.getHost();
        AppDbHelper.AppInfo appInfoForDomain;
        try {
            appInfoForDomain = this.dbHelper.getAppInfoForDomain(domain);
        } catch (InstantAppBundleException e) {
            Log.e(TAG, "unable to resolve domain due to storage exception", e);
            return null;
        }
        if (appInfoForDomain == null || !appInfoForDomain.enabled) {
            return null;
        }

        // A null projection falls back to the provider's standard resolve columns.
        String[] projection = (projectionIn == null) ? DevManagerProviderConstants.RESOLVE_URL_COLS : projectionIn;
        MatrixCursor result = new MatrixCursor(projection, 1);

        Object[] columnVals = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Only "splitId" gets a value. "getAppInfoResponse" and any unrecognized column name
            // are left null in the row.
            switch (projection[i]) {
                case "splitId":
                    SplitId.Builder splitIdBuilder = SplitId.newBuilder()
                            .setPackageName(appInfoForDomain.packageName)
                            .setVersionCode(appInfoForDomain.applicationManifest.versionCode);
                    boolean foundSplitName = false;
                    // The first matching route wins. If two routes both match the URL, the one
                    // earlier in appInfo.routes supplies the split name.
                    for (Route r : appInfoForDomain.routes) {
                        boolean matchesRoute = RouteMatcher.urlMatches(r.getUrlMatch(), uriToResolve);
                        if (matchesRoute) {
                            splitIdBuilder.setSplitName(r.getAtomName());
                            foundSplitName = true;
                            break;
                        }
                    }
                    // No matching route means the URL is not served, so the cursor is closed and
                    // null returned. When "splitId" is not requested, routes are never checked and
                    // the row is returned anyway.
                    if (!foundSplitName) {
                        result.close();
                        return null;
                    }
                    columnVals[i] = splitIdBuilder.build().toByteArray();
                    break;

                case "getAppInfoResponse":
                    break;
            }
        }
        result.addRow(columnVals);
        Log.i(TAG, "Serving resolve data for URI=\n" + uriToResolve);
        return result;
    }

    /**
     * Returns one cell holding a serialized GetAppSplitsResponse, or null when storage fails or
     * the package is unknown, disabled or at another version.
     */
    protected Cursor getAppSplits(String packageName, int version) {
        injectIfNecessary();
        AppDbHelper.AppInfo appInfo;
        try {
            appInfo = this.dbHelper.getAppInfoForPackage(packageName);
        } catch (InstantAppBundleException e) {
            Log.e(TAG, "unable to retrieve package metadata due to storage exception", e);
            return null;
        }

        if (appInfo == null) {
            Log.w(TAG, String.format("missing metadata for package %s", packageName));
            return null;
        }

        if (!appInfo.enabled) {
            Log.w(TAG, "package " + packageName + " is disabled in DevMan");
            Log.w(TAG, String.format("package %s is disabled in Devman", packageName));
            return null;
        }

        // A version of -1 skips the check. For example, if version 5 is stored, a request for 7
        // gets null, while a request for 5 or -1 is served.
        if (appInfo.applicationManifest.versionCode != version && version != -1) {
            Log.w(TAG, String.format("DevMan has version %d of package %s but version %d was requested",
                    appInfo.applicationManifest.versionCode, packageName, version));
            return null;
        }

        // One column, one row: the whole response travels as a single byte array.
        MatrixCursor result = new MatrixCursor(new String[]{"appSplits"}, 1);
        result.addRow(new Object[]{
                GetAppSplitsResponse.newBuilder()
                        .setTitle(appInfo.title)
                        .setAuxiliaryProtoBytes(GetAppSplitsAuxiliaryData.newBuilder()
                                .setAppType(SharedEnums.AppType.valueOf(DevManConstants.G.appType.get()))
                                .setCategoryId(DevManConstants.G.categoryId.get())
                                .build()
                                .toByteString())
                        .setIconUrl(getIconUrl(appInfo))
                        .addAllSplitInfo(getSplitInfos(appInfo))
                        .setManifest(ByteString.copyFrom(MessageNano.toByteArray(appInfo.applicationManifest)))
                        .addAllSignature(Arrays.asList(getSignatures(appInfo)))
                        .addAllRoute(Arrays.asList(appInfo.routes))
                        .addAllSharedLibDependency(getSharedLibs(appInfo))
                        .setDeveloperName("Your Name")
                        .setPrivacyPolicyUrl("https://example.com/privacy-policy")
                        .build()
                        .toByteArray()
        });
        return result;
    }

    /**
     * Builds one dependency per stored shared library, in the same order, copying its identity,
     * download URL, size and hash.
     */
    private static List<SharedLibDependency> getSharedLibs(AppDbHelper.AppInfo appInfo) {
        List<SharedLibDependency> libDepList = new ArrayList<>();
        for (int i = 0, n = appInfo.sharedLibraries.length; i < n; i++) {
            libDepList.add(SharedLibDependency.newBuilder()
                    .setSharedLibraryId(
                            SharedLibraryIdProto.SharedLibraryId.newBuilder()
                                    .setPackageName(appInfo.sharedLibraries[i].packageName)
                                    .setVersionCode(appInfo.sharedLibraries[i].versionCode)
                                    .setSignatureHashSha256(appInfo.sharedLibraries[i].certSha256)
                    ).setDownloadUrl(appInfo.sharedLibraries[i].downloadUrl)
                    .setSizeBytes(appInfo.sharedLibraries[i].sizeBytes)
                    .setSha256Hash(ByteString.copyFrom(appInfo.sharedLibraries[i].sha256Hash))
                    .build());
        }
        return libDepList;
    }

    /**
     * Builds one SplitInfo per stored atom, in order, and marks config splits by their name alone.
     */
    private static List<SplitInfo> getSplitInfos(AppDbHelper.AppInfo appInfo) {
        List<SplitInfo> splitInfos = new ArrayList<>();
        for (int j = 0; j < appInfo.atomInfos.length; j++) {
            splitInfos.add(SplitInfo.newBuilder()
                    .setSplitName(appInfo.atomInfos[j].getId().getAtomName())
                    .setDownloadUrl(appInfo.atomInfos[j].getDownloadUrl())
                    .setSizeBytes(appInfo.atomInfos[j].getAtomSizeBytes())
                    .setSha256Hash(appInfo.atomInfos[j].getSha256Hash())
                    .addAllDependency(appInfo.atomInfos[j].getAtomDependenciesList())
                    .setIsConfigSplit(isConfigSplit(appInfo.atomInfos[j].getId().getAtomName()))
                    .build());
        }
        return splitInfos;
    }

    /**
     * "config.en" and "base.config.xhdpi" count as config splits, while "feature" and "configs" do
     * not.
     */
    private static boolean isConfigSplit(String splitName) {
        return splitName.startsWith("config.") || splitName.contains(".config.");
    }

    /**
     * The icon is sent as a content URI built from the package name instead of as bytes. openFile
     * serves URIs that isContentUriForAppIcon accepts through getAppIcon.
     */
    private static String getIconUrl(AppDbHelper.AppInfo appInfo) {
        return DevManagerProviderConstants.getContentUriForAppIcon(appInfo.packageName).toString();
    }

    /**
     * Converts each signature to its string form, keeping array order.
     */
    private static String[] getSignatures(AppDbHelper.AppInfo appInfo) {
        String[] signatures = new String[appInfo.signatures.length];
        for (int i = 0; i < appInfo.signatures.length; i++) {
            signatures[i] = appInfo.signatures[i].toCharsString();
        }
        return signatures;
    }

    /**
     * Returns one row per (prefix, matching domain) pair whose app info exists. For example, if
     * the first prefix maps to two domains and the second to none, the cursor has two rows.
     */
    private Cursor getDomainsForPrefixes(int[] prefixes, String[] projectionIn) {
        injectIfNecessary();
        Preconditions.checkNotNull(projectionIn);
        Preconditions.checkArgument(projectionIn.length > 0);

        MatrixCursor result = new MatrixCursor(projectionIn);

        for (int prefix : prefixes) {
            List<String> domainSet;
            try {
                domainSet = this.dbHelper.getDomainsForHashPrefix(prefix);
            } catch (InstantAppBundleException e) {
                Log.e(TAG, "unable to retrieve hash prefix metadata due to storage exception", e);
                // Any storage failure discards rows already added and makes the whole query return
                // null.
                return null;
            }
            // A prefix with no stored domains adds no rows.
            if (domainSet == null) {
                continue;
            }

            for (String domain : domainSet) {
                AppDbHelper.AppInfo appInfo;
                try {
                    appInfo = this.dbHelper.getAppInfoForDomain(domain);
                } catch (InstantAppBundleException e) {
                    Log.e(TAG, "unable to retrieve domain metadata due to storage exception", e);
                    return null;
                }
                // A domain listed for a prefix but without app info is logged and left out rather
                // than failing the query.
                if (appInfo == null) {
                    Log.e(TAG, "No app info found for domain with hash prefix. Skipping.");
                    continue;
                }

                Object[] columnVals = new Object[projectionIn.length];
                for (int j = 0; j < projectionIn.length; j++) {
                    // A null column name throws NullPointerException. An unknown name throws
                    // IllegalArgumentException in the default branch, which aborts the whole
                    // query.
                    Preconditions.checkNotNull(projectionIn[j]);
                    switch (projectionIn[j]) {
                        case "splitId":
                            // Unlike resolveUrl, this split id carries no split name, only package
                            // and version.
                            columnVals[j] = SplitId.newBuilder()
                                    .setPackageName(appInfo.packageName)
                                    .setVersionCode(appInfo.applicationManifest.versionCode)
                                    .build()
                                    .toByteArray();
                            break;
                        case "domain":
                            columnVals[j] = domain;
                            break;
                        case "routes":
                            // All of the app's routes are packed into one byte array through
                            // MessageLiteArray.
                            columnVals[j] = MessageLiteArray.fromMessages(appInfo.routes).toBytes();
                            break;
                        default:
                            throw new IllegalArgumentException("Unexpected column=" + projectionIn[j]);
                    }
                }

                Log.d(TAG, "getDomainsForPrefixes row added for domain=" + domain);
                result.addRow(columnVals);
            }
        }

        return result;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Modification not supported");
    }

    /**
     * Icon URIs are served from stored icon bytes. Every other URI is treated as a download URL
     * and matched first against atoms, then against shared libraries. Optional delays run before
     * the read-only descriptor is opened.
     */
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        injectIfNecessary();
        // Only the exact mode "r" is accepted; "rw", "w" or anything else throws.
        if (!"r".equals(mode)) {
            throw new IllegalArgumentException("mode cannot be anything but " + "read-only ('r')");
        }
        if (DevManagerProviderConstants.isContentUriForAppIcon(uri)) {
            return getAppIcon(uri);
        }

        String atomDownloadUrl = DevManagerProviderConstants.downloadUrlFromContentUri(uri);

        if (atomDownloadUrl == null) {
            throw new FileNotFoundException("Atom down url not provided.");
        }
        File retval;
        try {
            // A URL that names no atom falls through to the shared-library lookup, and null from
            // both ends in FileNotFoundException below.
            AtomFile atomFile = this.dbHelper.getAtomFile(atomDownloadUrl);
            if (atomFile != null) {
                // A stale or missing cached copy is rebuilt before its file is handed out.
                if (!atomFile.cachedAtomFileIsValid()) {
                    atomFile.refreshCachedFile();
                }
                retval = atomFile.getCachedAtomFile();
            } else {
                retval = this.dbHelper.getSharedLibrary(atomDownloadUrl);
            }
        } catch (InstantAppBundleException | IOException e) {
            Log.e(TAG, "exception while getting atom file", e);
            throw new FileNotFoundException("could not get file: " + e.getMessage());
        }

        if (retval == null) {
            throw new FileNotFoundException("cant find file for downloadUrl=" + atomDownloadUrl);
        }

        Log.i(TAG, "Dev Manager providing binary from " + retval);

        // The system property overrides the flag default. For example, a value of 500 sleeps half
        // a second before each file is served, and 0 or a negative value adds no delay.
        int throttleDownloadMs = SystemProperties.getInt("debug.aia.throttle_download_ms", DevManConstants.G.throttleDownloadMs.get());
        if (throttleDownloadMs > 0) {
            Log.i(TAG, String.format("Throttling atom downloading for %s milliseconds.", throttleDownloadMs));
            SystemClock.sleep(throttleDownloadMs);
            Log.i(TAG, "Finished throttling atom downloading.");
        }

        // When the flag is on, the calling thread blocks until a DOWNLOAD_SIGNAL broadcast
        // arrives. A broadcast sent before registerReceiver runs is not seen.
        if (DevManConstants.G.awaitDownloadSignal.get()) {
            SemaphoreReceiver waitForDownloadSignal = new SemaphoreReceiver();
            getContext().registerReceiver(waitForDownloadSignal, new IntentFilter("com.google.instantapps.devman.DOWNLOAD_SIGNAL"));
            try {
                Log.i(TAG, "Waiting for download signal");
                if (waitForDownloadSignal.await()) {
                    Log.i(TAG, "Received download signal");
                } else {
                    Log.i(TAG, "Interrupted while waiting for download signal; continuing anyway");
                }
            } finally {
                // Unregistering in finally keeps the receiver from staying registered if waiting
                // ends in an exception.
                getContext().unregisterReceiver(waitForDownloadSignal);
            }
        }

        return ParcelFileDescriptor.open(retval, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Writes the package's stored icon bytes to a file under iconsRoot, then opens that file
     * read-only. Each call rewrites the file.
     */
    private ParcelFileDescriptor getAppIcon(Uri contentUri) throws FileNotFoundException {
        String packageName = DevManagerProviderConstants.getPackageNameFromContentUri(contentUri);
        if (packageName == null) {
            throw new FileNotFoundException("Package name not provided");
        }
        try {
            AppDbHelper.AppInfo appInfo = this.dbHelper.getAppInfoForPackage(packageName);
            if (appInfo == null) {
                // FileNotFoundException is an IOException, so the catch below rewraps this one
                // with the "Icon for" message.
                throw new FileNotFoundException("Cannot find info for " + packageName);
            }
            File file = new File(this.iconsRoot, packageName);
            FileUtil.extractFileFromInputStream(new ByteArrayInputStream(appInfo.iconBytes), file);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (InstantAppBundleException | IOException e) {
            throw new FileNotFoundException("Icon for " + packageName + "not found: " + e);
        }
    }

    /**
     * Decodes URL-safe, unpadded base64 and reads the bytes as big-endian 32-bit ints, the
     * ByteBuffer default. For example, 8 decoded bytes give two ints, and 10 bytes also give two
     * ints because the trailing 2 are ignored.
     */
    private static int[] base64StringToIntArray(String base64Input) {
        byte[] binaryInput = Base64.decode(base64Input, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        IntBuffer buffer = ByteBuffer.wrap(binaryInput).asIntBuffer();
        int[] result = new int[buffer.remaining()];
        buffer.get(result);
        return result;
    }

    /** Blocks callers of {@link #await()} until a broadcast has been received. */
    static final class SemaphoreReceiver extends BroadcastReceiver {
        /**
         * A count of one means the first broadcast releases every waiter. Later broadcasts have no
         * further effect.
         */
        private final CountDownLatch latch = new CountDownLatch(1);

        public void onReceive(Context context, Intent intent) {
            this.latch.countDown();
        }

        /**
         * Returns true once a broadcast has arrived, or false if the waiting thread is interrupted
         * first.
         */
        public boolean await() {
            try {
                this.latch.await();
                return true;
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
