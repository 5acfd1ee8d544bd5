/*
 * Stores instant app packages in a SQLite database and answers lookups against it: by host (with
 * wildcard suffix matching), by hash prefix, by package name, by atom download URL and by shared
 * library URL. addPackage validates its input, checks that every static library the manifest uses
 * is already stored, then in one transaction deletes any old copy of the package and writes rows
 * to the package, domain, hash prefix, atom file and signature tables. Reads rebuild an AppInfo by
 * decoding the stored protobuf blobs and joining in signatures and shared libraries with separate
 * queries. Shared libraries are added on their own through addSharedLib and must be present before
 * a package that uses them can be added.
 */
package com.google.android.instantapps.devman.iapk;

import android.content.Context;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.instantapps.shared.HashPrefixCalculator;
import com.google.android.instantapps.common.MessageLiteArray;
import com.google.android.instantapps.devman.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Route;
import com.google.wireless.android.wh.common.UsesStaticLibrary;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Helper class to manage packages/hosts stored on this devices and query for at least 1 of the host
 * patterns.
 */
public class AppDbHelper extends SQLiteOpenHelper {

  /** Contains basic package metadata and the decoded match information. */
  public static class AppInfo {

    /**
     * Package name of the app; it is the key used to look up the package row, its signatures, its
     * domains and its atom files.
     */
    public final String packageName;
    // The application manifest
    public final ApplicationManifest applicationManifest;
    // The decoded routes
    public final Route[] routes;
    // The decoded atom infos
    public final AtomInfo[] atomInfos;
    // True if enabled
    public final boolean enabled;
    // The app title
    public final String title;
    // An array of the signatures associated with the package.
    public final Signature[] signatures;
    // The icon bytes of the application.
    public final byte[] iconBytes;
    // An array of static shared libraries that this package relies on
    public final SharedLibInfo[] sharedLibraries;

    /**
     * Built only by appInfoFromCursor, from one package row plus the signature and shared library
     * rows found for the same package name.
     */
    AppInfo(
        long id,
        String packageName,
        ApplicationManifest applicationManifest,
        Route[] routes,
        AtomInfo[] atomInfos,
        boolean isEnabled,
        String title,
        Signature[] signatures,
        byte[] iconBytes,
        SharedLibInfo[] sharedLibs) {
      this.packageName = packageName;
      this.applicationManifest = applicationManifest;
      this.routes = routes;
      this.atomInfos = atomInfos;
      this.enabled = isEnabled;
      this.title = title;
      this.signatures = signatures;
      this.iconBytes = iconBytes;
      this.sharedLibraries = sharedLibs;
    }

    /** The model object for shared library entries */
    public static class SharedLibInfo {
      public final String packageName;
      public final int versionCode;
      public final String certSha256;
      public final String downloadUrl;
      public final long sizeBytes;
      public final byte[] sha256Hash;
      public final String filePath;

      public SharedLibInfo(
          String packageName,
          int versionCode,
          String certSha256,
          String downloadUrl,
          long sizeBytes,
          byte[] sha256Hash,
          String filePath) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        // The certificate digest is normalized here, so every SharedLibInfo carries the same
        // format whether it came from a caller or from a database row.
        this.certSha256 = SharedLibInfo.normalizeCertFormat(certSha256);
        this.downloadUrl = downloadUrl;
        this.sizeBytes = sizeBytes;
        this.sha256Hash = sha256Hash;
        this.filePath = filePath;
      }

      /* Normalize certificate format to lowecase with ":" removed. */
      public static String normalizeCertFormat(String certSha256) {
        // For example "AB:CD:01" becomes "abcd01"; a null digest becomes the empty string, so the
        // field is never null.
        return certSha256 != null ? certSha256.toLowerCase().replace(":", "") : "";
      }
    }
  }

  private static final String TAG = "AppDbHelper";
  static final String NAME = "IAPK_DB";
  /**
   * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade
   * discards all stored data.
   */
  static final int VERSION = 6;
  private final Context context;
  private final HashPrefixCalculator hashPrefixCalculator;

  @Inject
  public AppDbHelper(
      Context context, HashPrefixCalculator hashPrefixCalculator) {
    super(context, NAME, null, VERSION);
    this.context = context;
    this.hashPrefixCalculator = hashPrefixCalculator;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Creates all six tables on first open of the database; onUpgrade also calls this after
    // dropping them.
    db.execSQL(AppDbSchema.PackagesTable.CREATE);
    db.execSQL(AppDbSchema.DomainsTable.CREATE);
    db.execSQL(AppDbSchema.HashPrefixesTable.CREATE);
    db.execSQL(AppDbSchema.AtomFileTable.CREATE);
    db.execSQL(AppDbSchema.SignatureTable.CREATE);
    db.execSQL(AppDbSchema.SharedLibTable.CREATE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // There is no migration: every stored package, domain, hash prefix, atom file, signature and
    // shared library is dropped and the empty schema is recreated.
    if (oldVersion < newVersion) {
      db.execSQL("DROP TABLE IF EXISTS Packages");
      db.execSQL("DROP TABLE IF EXISTS Domains");
      db.execSQL("DROP TABLE IF EXISTS HashPrefixes");
      db.execSQL("DROP TABLE IF EXISTS AtomFiles");
      db.execSQL("DROP TABLE IF EXISTS Signatures");
      db.execSQL("DROP TABLE IF EXISTS SharedLibraries");
      onCreate(db);
    }
  }

  /*
   * Adds a package to the database. If the package exists, it will be replaced.
   *
   * @throws InstantAppBundleException
   * @throws NullPointerException if a required parameter is null
   * @throws IllegalArgumentException if routes, atomInfos or files are absent
   */
  void addPackage(
      String packageName,
      ApplicationManifest appManifest,
      Route[] routes,
      AtomInfo[] atomInfos,
      Map<String, AtomFile> files,
      String title,
      byte[] iconBytes,
      List<Signature> signatureArray)
      throws InstantAppBundleException {
    // All arguments are checked before the database is opened, so bad input throws without
    // touching any table.
    Preconditions.checkNotNull(packageName);
    Preconditions.checkNotNull(appManifest);
    Preconditions.checkArgument(routes != null && routes.length > 0, "routes absent");
    Preconditions.checkArgument(atomInfos != null && atomInfos.length > 0, "atomInfos absent");
    Preconditions.checkArgument(files != null && !files.isEmpty(), "files absent");
    Preconditions.checkNotNull(title);
    Preconditions.checkNotNull(signatureArray);
    Preconditions.checkNotNull(iconBytes);
    // Foreign keys are switched on for this connection so that deleting a package row also removes
    // its dependent rows.
    SQLiteDatabase db = getConstrainedWritableDb();
    // This check runs before the transaction starts, so a missing shared library throws
    // InstantAppBundleException and leaves the database unchanged.
    assertRequiredSharedLibsExist(db, appManifest);

    db.beginTransaction();
    try {
      // Deleting first turns the add into a replace. If any later insert throws, endTransaction
      // runs without setTransactionSuccessful, the whole transaction rolls back, and the previous
      // copy of the package is kept.
      doDeletePackage(db, packageName);
      insertIntoPackages(db, packageName, appManifest, routes, atomInfos, title, iconBytes);
      insertIntoDomains(db, packageName, routes);
      // Hash prefix rows are written only on API 26 and above; on older devices
      // getDomainsForHashPrefix finds no rows and returns an empty list.
      if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
        insertIntoHashPrefixes(db, routes);
      }
      insertIntoAtomFiles(db, packageName, files);
      insertIntoSignatures(db, packageName, signatureArray);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  private void assertRequiredSharedLibsExist(SQLiteDatabase db, ApplicationManifest appManifest)
      throws InstantAppBundleException {
    // Each used static library must match a stored row on both name and exact version; the first
    // one missing stops the add.
    for (UsesStaticLibrary library : appManifest.usesStaticLibrary) {
      if (!sharedLibExists(db, library.getName(), library.getVersion())) {
        throw new InstantAppBundleException(
            String.format(
                "Shared library %s:%d not loaded", library.getName(), library.getVersion()));
      }
    }
  }

  /*
   * Scans through the set of input routes and if there are any conflicts with
   * an installed application (according to routes alone), it will be removed.
   */
  void deletePackagesWithConflictingRoutes(Route[] routes) throws InstantAppBundleException {
    // Distinct hosts are collected first, so a host repeated across several routes is looked up
    // only once.
    Set<String> domains = new HashSet<>(routes.length);
    for (Route route : routes) {
      domains.add(route.getUrlMatch().getHost());
    }
    Set<String> packageNamesToDelete = new HashSet<>(domains.size());
    for (String domain : domains) {
      // The lookup uses wildcard suffix matching, so a new host such as "a.example.com" conflicts
      // with a stored "*.example.com" entry. These reads run before the write transaction and can
      // throw if a stored package fails to decode.
      AppInfo appInfo = getAppInfoForDomain(domain);
      if (appInfo != null) {
        packageNamesToDelete.add(appInfo.packageName);
      }
    }
    SQLiteDatabase db = getConstrainedWritableDb();
    db.beginTransaction();
    try {
      for (String packageName : packageNamesToDelete) {
        doDeletePackage(db, packageName);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /*
   * Delete from the "Packages" table will automatically cascade to remaining
   * tables (due to foreign key constraints).
   */
  private void doDeletePackage(SQLiteDatabase db, String packageName) {
    // Only the package row is deleted here; dependent rows rely on the cascade behaviour enabled
    // by getConstrainedWritableDb.
    SQLiteStatement deletePackage = db.compileStatement(AppDbSchema.PackagesTable.DELETE);
    deletePackage.bindAllArgsAsStrings(new String[] {packageName});
    deletePackage.executeUpdateDelete();
  }

  /**
   * Returns null when no domain row matches. It also returns null, after logging an error, when a
   * domain row names a package that has no package row.
   */
  public AppInfo getAppInfoForDomain(String domain) throws InstantAppBundleException {
    String packageName = getPackageNameForDomain(domain);
    if (packageName == null) {
      return null;
    }
    AppInfo appInfo = getAppInfoForPackage(packageName);
    if (appInfo == null) {
      Log.e(TAG, String.format("%s resolved to %s but there was no app info", domain, packageName));
    }
    return appInfo;
  }

  /**
   * Returns the hosts stored for one hash prefix. They are kept as a single comma-joined string,
   * so "a.com,b.com" becomes [a.com, b.com]. A missing row or an empty string gives an empty list.
   * The list from Arrays.asList is fixed size.
   */
  public List<String> getDomainsForHashPrefix(int hashPrefix) throws InstantAppBundleException {
    SQLiteDatabase db = getReadableDatabase();
    Cursor c = null;
    try {
      c =
          db.query(
              AppDbSchema.HashPrefixesTable.NAME,
              new String[] {AppDbSchema.HashPrefixesTable.COL_DOMAINS},
              String.format("%s=?", AppDbSchema.HashPrefixesTable.COL_HASH_PREFIX),
              new String[] {Integer.toString(hashPrefix)},
              null,
              null,
              null,
              null);
      if (c.moveToFirst()) {
        String domains = c.getString(0);
        // The split limit of -1 keeps trailing empty strings instead of dropping them.
        return TextUtils.isEmpty(domains)
            ? ImmutableList.of()
            : Arrays.asList(domains.split(",", -1));
      }
    } finally {
      safeClose(c);
    }
    return ImmutableList.of();
  }

  /**
   * Tries the exact host first and then each wildcard suffix from most to least specific; the
   * first domain row found wins and its package name is returned.
   */
  private String getPackageNameForDomain(String domain) {
    Preconditions.checkNotNull(domain);
    SQLiteDatabase db = getReadableDatabase();
    for (String domainSuffix : getDomainSuffixesForHost(domain)) {
      Cursor c = null;
      try {
        c =
            db.query(
                AppDbSchema.DomainsTable.NAME,
                new String[] {AppDbSchema.DomainsTable.COL_PACKAGE},
                String.format("%s=?", AppDbSchema.DomainsTable.COL_DOMAIN),
                new String[] {domainSuffix},
                null,
                null,
                null,
                null);
        if (c.moveToFirst()) {
          return c.getString(0);
        }
      } finally {
        safeClose(c);
      }
    }
    return null;
  }

  /**
   * Builds the candidate domain keys for a host. For "a.b.com", the dot at index 1 adds "*.b.com"
   * and the dot at index 3 adds "*.com", giving ["a.b.com", "*.b.com", "*.com"]. A host with no
   * dot yields only itself.
   */
  private static List<String> getDomainSuffixesForHost(String host) {
    List<String> domainSuffixes = new ArrayList<>();
    domainSuffixes.add(host);
    int offset = 0;
    while (0 <= (offset = host.indexOf('.', offset))) {
      domainSuffixes.add("*" + host.substring(offset));
      // Moving past the dot just found keeps indexOf from returning the same position forever.
      offset++;
    }
    return domainSuffixes;
  }

  /*
   * Do a reverse-lookup for package -> info.
   */
  public AppInfo getAppInfoForPackage(String packageName) throws InstantAppBundleException {
    // Only the first matching package row is used; null is returned when there is none.
    SQLiteDatabase db = getReadableDatabase();
    Cursor c =
        db.query(
            AppDbSchema.PackagesTable.NAME,
            AppDbSchema.PackagesTable.ALL_COL,
            String.format("%s=?", AppDbSchema.PackagesTable.COL_PKG_NAME),
            new String[] {packageName},
            null,
            null,
            null,
            null);
    try {
      if (!c.moveToFirst()) {
        return null;
      }
      return appInfoFromCursor(db, c);
    } finally {
      safeClose(c);
    }
  }

  /**
   * Returns app info for the cursor.
   *
   * @param c cursor currently pointing at the entry we want to convert to an {@link AppInfo} the
   *     caller is responsible from closing the cursor
   */
  private AppInfo appInfoFromCursor(SQLiteDatabase db, Cursor c) throws InstantAppBundleException {
    // The cursor must already be positioned on a package row. The manifest is decoded before
    // shared libraries are fetched, because the list of required libraries comes from the
    // manifest.
    String packageName = c.getString(c.getColumnIndex(AppDbSchema.PackagesTable.COL_PKG_NAME));
    try {
      Signature[] signatureArray = getSignatures(db, packageName);
      ApplicationManifest appManifest =
          MessageNano.mergeFrom(
              new ApplicationManifest(),
              c.getBlob(c.getColumnIndex(AppDbSchema.PackagesTable.COL_MANIFEST)));
      // Throws InstantAppBundleException if any library named in the manifest has no stored row,
      // so reading a package fails rather than returning a partial list.
      AppInfo.SharedLibInfo[] sharedLibs = getSharedLibs(db, appManifest);
      // The id is read at index 0 and the icon at index 7, so these two values depend on the
      // column order of PackagesTable.ALL_COL, unlike the other columns, which are found by name.
      return new AppInfo(
          c.getLong(0),
          packageName,
          appManifest,
          MessageLiteArray.fromBytes(
                  c.getBlob(c.getColumnIndex(AppDbSchema.PackagesTable.COL_ROUTE_MANIFEST)),
                  Route.getDefaultInstance())
              .getMessages(),
          MessageLiteArray.fromBytes(
                  c.getBlob(c.getColumnIndex(AppDbSchema.PackagesTable.COL_ATOM_INFOS)),
                  AtomInfo.getDefaultInstance())
              .getMessages(),
          c.getInt(c.getColumnIndex(AppDbSchema.PackagesTable.COL_ENABLED)) == 1,
          c.getString(c.getColumnIndex(AppDbSchema.PackagesTable.COL_TITLE)),
          signatureArray,
          c.getBlob(7),
          sharedLibs);
    } catch (InvalidProtocolBufferNanoException e) {
      // A stored blob that no longer parses as a protobuf is reported as a database transaction
      // error, with the parse exception as its cause.
      throw new InstantAppBundleException(
          this.context.getString(R.string.error_db_transaction), e);
    }
  }

  /**
   * Returns an array of shared libraries the package has indicated that it relies upon
   *
   * @throws InstantAppBundleException if a required shared library is not stored
   */
  private AppInfo.SharedLibInfo[] getSharedLibs(
      SQLiteDatabase db, ApplicationManifest applicationManifest)
      throws InstantAppBundleException {
    Cursor c = null;
    // The array has one slot per used library. A missing library throws instead of leaving a gap,
    // so a returned array is always fully filled, in manifest order.
    AppInfo.SharedLibInfo[] result = new AppInfo.SharedLibInfo[applicationManifest.usesStaticLibrary.length];
    int i = 0;
    for (UsesStaticLibrary lib : applicationManifest.usesStaticLibrary) {
      try {
        // The name is matched with SQLite LIKE, which ignores ASCII case and treats % and _ as
        // wildcards; the version must match exactly. Only the first matching row is used.
        c = db.query(
            AppDbSchema.SharedLibTable.NAME,
            AppDbSchema.SharedLibTable.ALL_COLUMNS,
            String.format("%s LIKE ? AND %s = ?",
                AppDbSchema.SharedLibTable.COL_PKG_NAME,
                AppDbSchema.SharedLibTable.COL_VERSION_CODE),
            new String[] {
                lib.getName(),
                Integer.toString(lib.getVersion())
            }, null, null, null);
        if (c.moveToFirst()) {
          result[i++] = new AppInfo.SharedLibInfo(
              c.getString(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_PKG_NAME)),
              c.getInt(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_VERSION_CODE)),
              c.getString(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_CERT_SHA256)),
              c.getString(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_DOWNLOAD_URL)),
              c.getLong(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_SIZE_BYTES)),
              c.getBlob(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_CONTENT_SHA256)),
              c.getString(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_FILE_PATH)));
        } else {
          throw new InstantAppBundleException("Required shared library not found.");
        }
      } finally {
        safeClose(c);
      }
    }
    return result;
  }

  private Signature[] getSignatures(SQLiteDatabase db, String packageName) {
    Cursor c = null;
    try {
      c =
          db.query(
              AppDbSchema.SignatureTable.NAME,
              new String[] {AppDbSchema.SignatureTable.COL_SIGNATURE},
              String.format("%s=?", AppDbSchema.SignatureTable.COL_PKG_NAME),
              new String[] {packageName},
              null,
              null,
              null,
              null);
      // Builds one Signature from each row's blob; a package with no signature rows yields an
      // empty array.
      List<Signature> signatureArray = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        signatureArray.add(new Signature(c.getBlob(0)));
      }
      return signatureArray.toArray(new Signature[0]);
    } finally {
      safeClose(c);
    }
  }

  /**
   * Returns the cached atom file for a download URL, or null after a debug log when no row
   * matches.
   */
  public AtomFile getAtomFile(String atomUrl) throws InstantAppBundleException {
    Preconditions.checkNotNull(atomUrl);
    SQLiteDatabase db = getReadableDatabase();
    Cursor c = null;
    try {
      c =
          db.query(
              AppDbSchema.AtomFileTable.NAME,
              new String[] {
                AppDbSchema.AtomFileTable.COL_CACHED_ATOM_FILE,
                AppDbSchema.AtomFileTable.COL_IAPK_FILE,
                AppDbSchema.AtomFileTable.COL_ATOM_ENTRY
              },
              String.format("%s=?", AppDbSchema.AtomFileTable.COL_ATOM_DOWNLOAD_URL),
              new String[] {atomUrl},
              null,
              null,
              null,
              null);
      if (c.moveToFirst()) {
        // Positions 0 to 2 follow the projection order above: cached file path, source iapk path,
        // entry name.
        File cachedAtomFile = new File(c.getString(0));
        String iapkFile = c.getString(1);
        String atomEntry = c.getString(2);
        return new AtomFile(iapkFile, atomEntry, cachedAtomFile);
      }
    } finally {
      safeClose(c);
    }
    Log.d(TAG, "unable to resolve atom file for url=" + atomUrl);
    return null;
  }

  /**
   * Resolves a shared library download URL to its stored file path, or returns null after a debug
   * log when no row matches.
   */
  public File getSharedLibrary(String libUrl) throws InstantAppBundleException {
    Preconditions.checkNotNull(libUrl);
    SQLiteDatabase db = getReadableDatabase();

    Cursor c = null;
    try {
      c =
          db.query(
              AppDbSchema.SharedLibTable.NAME,
              new String[] {
                  AppDbSchema.SharedLibTable.COL_FILE_PATH
              },
              String.format("%s=?", AppDbSchema.SharedLibTable.COL_DOWNLOAD_URL),
              new String[] {libUrl},
              null,
              null,
              null,
              null);
      if (c.moveToFirst()) {
        return new File(c.getString(c.getColumnIndex(AppDbSchema.SharedLibTable.COL_FILE_PATH)));
      }
    } finally {
      safeClose(c);
    }
    Log.d(TAG, "unable to resolve shared library file for url=" + libUrl);
    return null;
  }

  private void insertIntoPackages(
      SQLiteDatabase db,
      String packageName,
      ApplicationManifest appManifest,
      Route[] routes,
      AtomInfo[] atomInfos,
      String title,
      byte[] iconBytes)
      throws InstantAppBundleException {
    // The manifest, atom infos and routes are serialized into blobs; appInfoFromCursor decodes
    // them back with the same types.
    byte[] applicationManifestBytes = MessageNano.toByteArray(appManifest);
    byte[] atomInfoBytes = MessageLiteArray.fromMessages(atomInfos).toBytes();
    byte[] routeBytes = MessageLiteArray.fromMessages(routes).toBytes();
    SQLiteStatement stat = db.compileStatement(AppDbSchema.PackagesTable.INSERT);
    stat.bindString(1, packageName);
    stat.bindBlob(2, applicationManifestBytes);
    // Placeholders are bound by index, not by call order: 3 holds the routes and 4 holds the atom
    // infos, matching the order of the INSERT statement's placeholders.
    stat.bindBlob(4, atomInfoBytes);
    stat.bindBlob(3, routeBytes);
    // Every newly added package starts enabled; appInfoFromCursor treats the stored value 1 as
    // enabled.
    stat.bindLong(5, 1L); // Default
    stat.bindString(6, title);
    stat.bindBlob(7, iconBytes);
    long rowId = stat.executeInsert();
    // executeInsert returns -1 when the insert fails, which is turned into an exception that
    // aborts the caller's transaction.
    if (rowId < 0) {
      throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
    }
  }

  /**
   * Determine if a given shared library exists
   */
  private boolean sharedLibExists(SQLiteDatabase db, String packageName, int versionCode) {
    // A nonzero count for the name and version pair means the library is stored.
    SQLiteStatement stat = db.compileStatement(AppDbSchema.SharedLibTable.COUNT_EXISTING);
    stat.bindString(1, packageName);
    stat.bindLong(2, versionCode);
    return stat.simpleQueryForLong() != 0L;
  }

  private void insertSharedLibrary(SQLiteDatabase db, AppInfo.SharedLibInfo libInfo)
      throws InstantAppBundleException {
    // Runs in its own transaction, so the delete and the insert that follows either both take
    // effect or neither does.
    db.beginTransaction();
    try {
      if (sharedLibExists(db, libInfo.packageName, libInfo.versionCode)) {
        // Remove the existing entry
        SQLiteStatement stat = db.compileStatement(AppDbSchema.SharedLibTable.DELETE);
        stat.bindString(1, libInfo.packageName);
        stat.bindLong(2, libInfo.versionCode);
        stat.bindString(3, libInfo.certSha256);
        stat.execute();
      }
      SQLiteStatement stat = db.compileStatement(AppDbSchema.SharedLibTable.INSERT);
      stat.bindString(1, libInfo.packageName);
      stat.bindLong(2, libInfo.versionCode);
      stat.bindString(3, libInfo.certSha256);
      stat.bindString(4, libInfo.downloadUrl);
      stat.bindLong(5, libInfo.sizeBytes);
      stat.bindBlob(6, libInfo.sha256Hash);
      stat.bindString(7, libInfo.filePath);

      long rowId = stat.executeInsert();
      if (rowId < 0) {
        throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  private void insertIntoDomains(SQLiteDatabase db, String packageName, Route[] routes)
      throws InstantAppBundleException {
    // Writes one domain row per distinct host. Routes that share a host are skipped after the
    // first, and any failed insert throws so the enclosing addPackage transaction rolls back.
    Set<String> completed = new HashSet<>(routes.length);
    for (Route route : routes) {
      String host = route.getUrlMatch().getHost();
      if (completed.contains(host)) {
        continue;
      }
      SQLiteStatement stat = db.compileStatement(AppDbSchema.DomainsTable.INSERT);
      stat.bindString(1, host);
      stat.bindString(2, packageName);
      long rowId = stat.executeInsert();
      if (rowId < 0) {
        throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
      }
      completed.add(host);
    }
  }

  private void insertIntoHashPrefixes(SQLiteDatabase db, Route[] routes)
      throws InstantAppBundleException {
    // Groups distinct hosts by their hash prefix so each prefix gets one row. For example, two
    // hosts with the same prefix are stored together as "a.com,b.com".
    SparseArray<List<String>> hashPrefixToDomains = new SparseArray<>(routes.length);
    Set<String> completed = Sets.newHashSetWithExpectedSize(routes.length);
    for (Route route : routes) {
      String host = route.getUrlMatch().getHost();
      if (completed.contains(host)) {
        continue;
      }
      int hashPrefix = hashPrefixCalculator.calculateHashPrefix(host);
      List<String> domains = hashPrefixToDomains.get(hashPrefix);
      if (domains == null) {
        domains = new ArrayList<>();
        hashPrefixToDomains.put(hashPrefix, domains);
      }
      domains.add(host);
      completed.add(host);
    }
    for (int i = 0; i < hashPrefixToDomains.size(); i++) {
      int hashPrefix = hashPrefixToDomains.keyAt(i);
      List<String> domains = hashPrefixToDomains.valueAt(i);
      // REPLACE writes one row per prefix, with the hosts joined by commas, which is the format
      // getDomainsForHashPrefix splits.
      SQLiteStatement stat = db.compileStatement(AppDbSchema.HashPrefixesTable.REPLACE);
      stat.bindLong(1, hashPrefix);
      stat.bindString(2, TextUtils.join(",", domains));
      long rowId = stat.executeInsert();
      if (rowId < 0) {
        throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
      }
    }
  }

  private void insertIntoAtomFiles(
      SQLiteDatabase db, String packageName, Map<String, AtomFile> files)
      throws InstantAppBundleException {
    // Stores one row per download URL, keyed by the map key, which is the value that getAtomFile
    // later queries.
    for (Map.Entry<String, AtomFile> entry : files.entrySet()) {
      String downloadUrl = entry.getKey();
      AtomFile atomFile = entry.getValue();
      SQLiteStatement stat = db.compileStatement(AppDbSchema.AtomFileTable.INSERT);
      stat.bindString(1, downloadUrl);
      // Index 4 holds the cached file's absolute path, 2 the source iapk path, 3 the entry name
      // and 5 the owning package, matching the INSERT placeholders.
      stat.bindString(4, atomFile.getCachedAtomFile().getAbsolutePath());
      stat.bindString(2, atomFile.getSourceIapkFilePath());
      stat.bindString(3, atomFile.getSourceEntryName());
      stat.bindString(5, packageName);
      long rowId = stat.executeInsert();
      if (rowId < 0) {
        throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
      }
    }
  }

  private void insertIntoSignatures(
      SQLiteDatabase db, String packageName, List<Signature> signatureArray)
      throws InstantAppBundleException {
    for (Signature signature : signatureArray) {
      // The raw signature bytes are stored; getSignatures rebuilds a Signature from these same
      // bytes.
      byte[] form = signature.toByteArray();
      SQLiteStatement stat = db.compileStatement(AppDbSchema.SignatureTable.INSERT);
      stat.bindString(1, packageName);
      stat.bindBlob(2, form);
      long rowId = stat.executeInsert();
      if (rowId < 0) {
        throw new InstantAppBundleException(this.context.getString(R.string.error_db_transaction));
      }
    }
  }

  /**
   * SQLite leaves foreign key enforcement off unless it is enabled on the connection, so every
   * write path goes through here to keep package deletes cascading.
   */
  private SQLiteDatabase getConstrainedWritableDb() {
    SQLiteDatabase db = getWritableDatabase();
    db.setForeignKeyConstraintsEnabled(true);
    return db;
  }

  /**
   * Accepts null because callers close in finally blocks that can run before the query has
   * assigned the cursor.
   */
  private static void safeClose(Cursor cursor) {
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  /**
   * Insert a single shared library into the local store. If a shared library with the same
   * {packageName, versionCode} exists it will be replaced.
   *
   * @throws InstantAppBundleException
   */
  public void addSharedLib(AppInfo.SharedLibInfo sharedLib) throws InstantAppBundleException {
    // Needs to run before addPackage for any package whose manifest lists this library, since
    // addPackage rejects packages with missing libraries.
    insertSharedLibrary(getConstrainedWritableDb(), sharedLib);
  }
}
