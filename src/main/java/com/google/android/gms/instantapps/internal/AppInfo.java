/*
 * Holds the description of an app: package and title, icon, routes, atoms, shared library and
 * uses-app lists, an API version, raw byte blobs and a PackageInfo. All fields are set once in the
 * package-private constructor and written to a Parcel under ids 2 to 12. The icon bitmap is taken
 * from the teleporter at construction and never parcelled. The getters hand back the stored lists
 * and arrays themselves, so changes made through them are seen by this object.
 */
package com.google.android.gms.instantapps.internal;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.List;

public class AppInfo extends zza {
    public static final Parcelable.Creator<AppInfo> CREATOR;
    private final List<AtomInfo> atomInfos;
    private final byte[] auxiliaryProtoBytes;
    private BitmapTeleporter iconTeleporter;
    private final Bitmap iconBitmap;
    private final byte[] manifestProtoBytes;
    private final PackageInfo packageInfo;
    private final String packageName;
    private final List<Route> routes;
    private final List<SharedLibInfo> sharedLibDependencies;
    private final int substrateApiVersion;
    private final String title;
    private final List<UsesApp> usesApps;

    static {
        CREATOR = new zzb();
    }

    /**
     * The parameter order differs from the parcel order: sharedLibDependencies comes before
     * substrateApiVersion here, but is written last among the lists, under id 11.
     */
    AppInfo(String packageName, String title, BitmapTeleporter iconTeleporter, List<Route> routes, List<AtomInfo> atomInfos, List<SharedLibInfo> sharedLibDependencies, int substrateApiVersion, byte[] manifestProtoBytes, PackageInfo packageInfo, List<UsesApp> usesApps, byte[] auxiliaryProtoBytes) {
        this.packageName = packageName;
        this.title = title;
        this.iconTeleporter = iconTeleporter;
        this.routes = routes;
        this.atomInfos = atomInfos;
        this.substrateApiVersion = substrateApiVersion;
        this.manifestProtoBytes = manifestProtoBytes;
        this.packageInfo = packageInfo;
        this.usesApps = usesApps;
        this.sharedLibDependencies = sharedLibDependencies;
        this.auxiliaryProtoBytes = auxiliaryProtoBytes;
        // With no teleporter there is no bitmap; otherwise get() is called once and its result
        // kept.
        if (iconTeleporter == null) {
            this.iconBitmap = null;
        } else {
            this.iconBitmap = this.iconTeleporter.get();
        }
    }

    public List<AtomInfo> getAtomInfos() {
        return this.atomInfos;
    }

    public byte[] getAuxiliaryProtoBytes() {
        return this.auxiliaryProtoBytes;
    }

    public byte[] getManifestProtoBytes() {
        return this.manifestProtoBytes;
    }

    public PackageInfo getPackageInfo() {
        return this.packageInfo;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public List<Route> getRoutes() {
        return this.routes;
    }

    public List<SharedLibInfo> getSharedLibDependencies() {
        return this.sharedLibDependencies;
    }

    public int getSubstrateApiVersion() {
        return this.substrateApiVersion;
    }

    public String getTitle() {
        return this.title;
    }

    public List<UsesApp> getUsesApps() {
        return this.usesApps;
    }

    /**
     * Lists go through zzc with their id, strings and byte arrays through zza; the int version
     * uses the zzc overload without a null flag. Ids run without gaps from 2 (package name) to 12
     * (auxiliary bytes).
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getPackageName(), false);
        zzd.zza(out, 3, getTitle(), false);
        zzd.zza(out, 4, this.iconTeleporter, flags, false);
        zzd.zzc(out, 5, getRoutes(), false);
        zzd.zzc(out, 6, getAtomInfos(), false);
        zzd.zzc(out, 7, getSubstrateApiVersion());
        zzd.zza(out, 8, getManifestProtoBytes(), false);
        zzd.zza(out, 9, getPackageInfo(), flags, false);
        zzd.zzc(out, 10, getUsesApps(), false);
        zzd.zzc(out, 11, getSharedLibDependencies(), false);
        zzd.zza(out, 12, getAuxiliaryProtoBytes(), false);
        zzd.zzaj(out, header);
    }
}
