/*
 * Describes a shared library: package name, version code, a signature hash string, download URL,
 * size in bytes and a SHA-256 hash as bytes. Values are kept as given and written to a Parcel
 * under ids 1 to 6.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class SharedLibInfo extends zza {
    public static final Parcelable.Creator<SharedLibInfo> CREATOR;
    private final String downloadUrl;
    private final String packageName;
    private final byte[] sha256Hash;
    private final String signatureHashSha256;
    /**
     * A long, so it is written with the long overload of zza, unlike versionCode, which goes
     * through zzc.
     */
    private final long sizeBytes;
    private final int versionCode;

    static {
        CREATOR = new zzbt();
    }

    public SharedLibInfo(String packageName, int versionCode, String signatureHashSha256,
                         String downloadUrl, long sizeBytes, byte[] sha256Hash) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.signatureHashSha256 = signatureHashSha256;
        this.downloadUrl = downloadUrl;
        this.sizeBytes = sizeBytes;
        this.sha256Hash = sha256Hash;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns the stored array itself; changes to it change this object.
     */
    public byte[] getSha256Hash() {
        return this.sha256Hash;
    }

    public String getSignatureHashSha256() {
        return this.signatureHashSha256;
    }

    public long getSizeBytes() {
        return this.sizeBytes;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 1, getPackageName(), false);
        zzd.zzc(out, 2, getVersionCode());
        zzd.zza(out, 3, getSignatureHashSha256(), false);
        zzd.zza(out, 4, getDownloadUrl(), false);
        zzd.zza(out, 5, getSizeBytes());
        zzd.zza(out, 6, getSha256Hash(), false);
        zzd.zzaj(out, header);
    }
}
