/*
 * Sets DevAtomProvider's two injected fields directly, one static method per field, so Dagger can
 * fill an existing instance.
 */
package com.google.android.instantapps.devman;

import com.google.android.instantapps.devman.iapk.AppDbHelper;

import java.io.File;

public final class DevAtomProvider_MembersInjector {
    public static void injectDbHelper(
            DevAtomProvider instance, AppDbHelper dbHelper) {
        instance.dbHelper = dbHelper;
    }

    public static void injectIconsRoot(
            DevAtomProvider instance, File iconsRoot) {
        instance.iconsRoot = iconsRoot;
    }
}
