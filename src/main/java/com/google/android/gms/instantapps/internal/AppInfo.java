package com.google.android.gms.instantapps.internal;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.List;

/**
 * Parcelable description of an instant app. Lists and arrays are kept as passed, not copied, so
 * later changes a caller makes to them show through the getters.
 */
public class AppInfo extends zza {
    public static final Parcelable.Creator<AppInfo> CREATOR;
    private final List<AtomInfo> zzjob;
    private final byte[] zzjog;
    private BitmapTeleporter zzjnz;
    private final Bitmap zzjoh;
    private final byte[] zzjod;
    private final PackageInfo zzcok;
    private final String packageName;
    private final List<Route> zzjoa;
    private final List<SharedLibInfo> zzjof;
    private final int zzjoc;
    private final String title;
    private final List<UsesApp> zzjoe;

    static {
        CREATOR = new zzb();
    }

    AppInfo(String packageName, String title, BitmapTeleporter iconTeleporter, List<Route> routes, List<AtomInfo> atomInfos, List<SharedLibInfo> sharedLibDependencies, int substrateApiVersion, byte[] manifestProtoBytes, PackageInfo packageInfo, List<UsesApp> usesApps, byte[] auxiliaryProtoBytes) {
        this.packageName = packageName;
        this.title = title;
        this.zzjnz = iconTeleporter;
        this.zzjoa = routes;
        this.zzjob = atomInfos;
        this.zzjoc = substrateApiVersion;
        this.zzjod = manifestProtoBytes;
        this.zzcok = packageInfo;
        this.zzjoe = usesApps;
        this.zzjof = sharedLibDependencies;
        this.zzjog = auxiliaryProtoBytes;
        // A null teleporter leaves the icon bitmap null. Otherwise the bitmap is read once, here.
        if (iconTeleporter == null) {
            this.zzjoh = null;
        } else {
            this.zzjoh = this.zzjnz.get();
        }
    }

    public List<AtomInfo> getAtomInfos() {
        return this.zzjob;
    }

    public byte[] getAuxiliaryProtoBytes() {
        return this.zzjog;
    }

    public byte[] getManifestProtoBytes() {
        return this.zzjod;
    }

    public PackageInfo getPackageInfo() {
        return this.zzcok;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public List<Route> getRoutes() {
        return this.zzjoa;
    }

    public List<SharedLibInfo> getSharedLibDependencies() {
        return this.zzjof;
    }

    public int getSubstrateApiVersion() {
        return this.zzjoc;
    }

    public String getTitle() {
        return this.title;
    }

    public List<UsesApp> getUsesApps() {
        return this.zzjoe;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Numbers 2 to 12 tag the values. 4 holds the teleporter, not the bitmap. Uses apps go
        // under 10 and shared libraries under 11, the reverse of the constructor's argument order.
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getPackageName(), false);
        zzd.zza(out, 3, getTitle(), false);
        zzd.zza(out, 4, this.zzjnz, flags, false);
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
