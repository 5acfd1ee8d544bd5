package com.google.android.instantapps.devman.iapk;

/**
 * The SQLite tables used for storage of instant app metadata.
 */
final class AppDbSchema {

  /** Table storing existence and signature of shared library packages. */
  static class SharedLibTable {
    static final String NAME = "SharedLibraries";

    // package name: The name of the package.
    // versionCode: The version code.
    // certSha256: SHA256 `APK` signatures.
    // downloadUrl: The download endpoint of the shared library.
    // contentSha256: The SHA256 of the shared library file contents.
    static final String COL_PKG_NAME = "package";
    static final String COL_VERSION_CODE = "versionCode";
    static final String COL_CERT_SHA256 = "certSha256";
    static final String COL_DOWNLOAD_URL = "downloadUrl";
    static final String COL_SIZE_BYTES = "sizeBytes";
    static final String COL_CONTENT_SHA256 = "contentSha256";
    static final String COL_FILE_PATH = "filePath";

    /**
     * Same order as the CREATE statement, so index i of this array names the i-th column of the
     * table.
     */
    static final String[] ALL_COLUMNS = {
          COL_PKG_NAME,
          COL_VERSION_CODE,
          COL_CERT_SHA256,
          COL_DOWNLOAD_URL,
          COL_SIZE_BYTES,
          COL_CONTENT_SHA256,
          COL_FILE_PATH,
        };

    /**
     * contentSha256 is stored as a BLOB, while certSha256 is TEXT. Every column is NOT NULL, so
     * each INSERT must bind all seven values.
     */
    static final String CREATE =
        String.format(
            "CREATE TABLE %s("
                + "%s TEXT NOT NULL,"
                + "%s INTEGER NOT NULL,"
                + "%s TEXT NOT NULL,"
                + "%s TEXT NOT NULL,"
                + "%s INTEGER NOT NULL,"
                + "%s BLOB NOT NULL,"
                + "%s TEXT NOT NULL"
                + ");",
            NAME,
            COL_PKG_NAME,
            COL_VERSION_CODE,
            COL_CERT_SHA256,
            COL_DOWNLOAD_URL,
            COL_SIZE_BYTES,
            COL_CONTENT_SHA256,
            COL_FILE_PATH);

    /**
     * Values bind by position, so they must follow the CREATE column order: package, versionCode,
     * certSha256, downloadUrl, sizeBytes, contentSha256, filePath.
     */
    static final String INSERT =
      String.format("INSERT INTO %s VALUES(?, ?, ?, ?, ?, ?, ?);", NAME);

    /**
     * The package name is compared with LIKE, not =. Under SQLite defaults this ignores ASCII
     * case, and any '%' or '_' in the bound name acts as a wildcard.
     */
    static final String COUNT_EXISTING =
        String.format(
            "SELECT COUNT(*) FROM %s WHERE %s LIKE ? AND %s = ?",
            NAME,
            COL_PKG_NAME,
            COL_VERSION_CODE);

    /**
     * A row is removed only when the package, version code and certificate all match. The package
     * and certificate are compared with LIKE.
     */
    static final String DELETE =
        String.format(
            "DELETE FROM %s WHERE %s LIKE ? AND %s = ? AND %s LIKE ?",
            NAME,
            COL_PKG_NAME,
            COL_VERSION_CODE,
            COL_CERT_SHA256);
  }

  /**
   * Table storing the signatures of packages.
   */
  static class SignatureTable {
    static final String NAME = "Signatures";

    // The parent package
    static final String COL_PKG_NAME = "package";
    // The certificate.
    static final String COL_SIGNATURE = "signature";

    /**
     * Rows here have no key of their own, so one package may have several signatures. ON DELETE
     * CASCADE clears them with their Packages row, but only on connections with SQLite foreign
     * keys enabled.
     */
    static final String CREATE =
        String.format(
            "CREATE TABLE %s(%s TEXT NOT NULL,%s BLOB NOT NULL,FOREIGN KEY(%s) REFERENCES %s(%s) ON "
            + "DELETE CASCADE);",
            NAME,
            COL_PKG_NAME,
            COL_SIGNATURE,
            COL_PKG_NAME,
            PackagesTable.NAME,
            PackagesTable.COL_PKG_NAME);

    static final String INSERT = String.format("INSERT INTO %s VALUES(?, ?);", NAME);
  }

  /**
   * Table storing information about IAPK files installed and location on disk.
   */
  static class AtomFileTable {
    static final String NAME = "AtomFiles";

    // The atom file download URL.
    static final String COL_ATOM_DOWNLOAD_URL = "atomDownloadUrl";
    // The path to the IAPK file containing this atom.
    static final String COL_IAPK_FILE = "iapkFile";
    // The path of the atom file entry in the IAPK file.
    static final String COL_ATOM_ENTRY = "atomEntry";
    // The path of the atom file on disk.
    static final String COL_CACHED_ATOM_FILE = "cachedAtomFile";
    // The parent package that owns the atom.
    static final String COL_PACKAGE = "package";

    /**
     * The download URL is the primary key, so a second plain INSERT of the same URL fails with a
     * constraint error.
     */
    static final String CREATE =
        String.format(
            "CREATE TABLE %s(%s TEXT PRIMARY KEY, "
            + "%s TEXT NOT NULL,%s TEXT NOT NULL,%s TEXT NOT NULL,%s TEXT NOT NULL,FOREIGN KEY(%s)"
            + " REFERENCES %s(%s) ON DELETE CASCADE);",
            NAME,
            COL_ATOM_DOWNLOAD_URL,
            COL_IAPK_FILE,
            COL_ATOM_ENTRY,
            COL_CACHED_ATOM_FILE,
            COL_PACKAGE,
            COL_PACKAGE,
            PackagesTable.NAME,
            PackagesTable.COL_PKG_NAME);

    static final String INSERT = String.format("INSERT INTO %s VALUES(?, ?, ?, ?, ?);", NAME);
  }

  static class HashPrefixesTable {
    static final String NAME = "HashPrefixes";

    // The hash prefix
    static final String COL_HASH_PREFIX = "hashPrefix";
    // The domains associated with this hash prefix
    static final String COL_DOMAINS = "domains";

    static final String CREATE =
        String.format("CREATE TABLE %s(%s TEXT PRIMARY KEY, %s TEXT NOT NULL);",
            NAME,
            COL_HASH_PREFIX,
            COL_DOMAINS);

    /**
     * REPLACE overwrites any existing row with the same hash prefix instead of failing.
     */
    static final String REPLACE =
        String.format("REPLACE INTO %s VALUES(?, ?);", NAME);
  }

  static class DomainsTable {
    static final String NAME = "Domains";

    // The domain
    static final String COL_DOMAIN = "domain";
    static final String COL_PACKAGE = "package";

    /**
     * The domain is the primary key, so a domain maps to at most one package. Inserting a domain
     * that another package already owns fails.
     */
    static final String CREATE =
        String.format("CREATE TABLE %s(%s TEXT PRIMARY KEY, %s TEXT NOT NULL,"
                + "FOREIGN KEY(%s) REFERENCES %s(%s) ON DELETE CASCADE);",
            NAME,
            COL_DOMAIN,
            COL_PACKAGE,
            COL_PACKAGE,
            PackagesTable.NAME,
            PackagesTable.COL_PKG_NAME);

    static final String INSERT =
        String.format("INSERT INTO %s VALUES(?, ?);", NAME);
  }

  /**
   * Table storing the serialized AppManifest for the package (and metadata).
   */
  static class PackagesTable {
    static final String NAME = "Packages";

    // The package identifier.
    static final String COL_PKG_NAME = "package";
    // The serialized representation of the ApplicationManifest.
    static final String COL_MANIFEST = "manifest";
    // The serialized representation of the routes.
    static final String COL_ROUTE_MANIFEST = "routes";
    // The serialized representation of the atom infos
    static final String COL_ATOM_INFOS = "atomInfos";
    // Whether this app is enabled
    static final String COL_ENABLED = "enabled";
    static final String COL_TITLE = "title";
    static final String COL_ICON = "iconBytes";

    /**
     * SQLite has no boolean type, so the enabled flag is stored as an INTEGER.
     */
    static final String CREATE =
        String.format(
            "CREATE TABLE %s ("
                + "%s TEXT PRIMARY KEY, "
                + "%s BLOB NOT NULL,"
                + "%s BLOB NOT NULL,"
                + "%s BLOB NOT NULL,"
                + "%s INTEGER NOT NULL,"
                + "%s TEXT NOT NULL,"
                + "%s BLOB NOT NULL"
                + ");",
            NAME,
            COL_PKG_NAME,
            COL_MANIFEST,
            COL_ROUTE_MANIFEST,
            COL_ATOM_INFOS,
            COL_ENABLED,
            COL_TITLE,
            COL_ICON);

    static final String INSERT =
        String.format("INSERT INTO %s VALUES(?, ?, ?, ?, ?, ?, ?);", NAME);

    /**
     * Through the foreign keys, this also removes the package's Signatures, AtomFiles and Domains
     * rows when foreign keys are enabled. SharedLibraries rows are not affected.
     */
    static final String DELETE = String.format("DELETE FROM %s WHERE %s=?", NAME, COL_PKG_NAME);

    static final String UPDATE_ENABLED =
        String.format("UPDATE %s SET %s=? WHERE %s=?", NAME, COL_ENABLED, COL_PKG_NAME);

    /**
     * Starts with SQLite's implicit rowid, so cursor index k holds CREATE column k-1.
     */
    static final String[] ALL_COL = {
      "rowid",
      COL_PKG_NAME,
      COL_MANIFEST,
      COL_ROUTE_MANIFEST,
      COL_ATOM_INFOS,
      COL_ENABLED,
      COL_TITLE,
      COL_ICON
    };
  }
}
