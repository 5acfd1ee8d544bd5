/*
 * Describes one atom: its name, download URL, names of the atoms it depends on, indexes of shared
 * libraries, size in bytes, an optional SHA-256 hash and whether it is a config split. Values are
 * stored as given and written to a Parcel; the arrays are returned as stored, not copied.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class AtomInfo extends zza {
    public static final Parcelable.Creator<AtomInfo> CREATOR;
    private final String atomName;
    private final int atomSizeBytes;
    private final String[] atomDependencies;
    private final String downloadUrl;
    private final boolean isConfigSplit;
    @Nullable
    private final byte[] sha256Hash;
    private final int[] sharedLibDependencies;

    static {
        CREATOR = new zzc();
    }

    public AtomInfo(String atomName, String downloadUrl, String[] atomDependencies,
                   int[] sharedLibDependencies, int atomSizeBytes, @Nullable byte[] sha256Hash, boolean isConfigSplit) {
        this.atomName = atomName;
        this.downloadUrl = downloadUrl;
        this.atomDependencies = atomDependencies;
        this.sharedLibDependencies = sharedLibDependencies;
        this.atomSizeBytes = atomSizeBytes;
        this.sha256Hash = sha256Hash;
        this.isConfigSplit = isConfigSplit;
    }

    public String[] getAtomDependencies() {
        return this.atomDependencies;
    }

    public String getAtomName() {
        return this.atomName;
    }

    public int getAtomSizeBytes() {
        return this.atomSizeBytes;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public boolean getIsConfigSplit() {
        return this.isConfigSplit;
    }

    @Nullable
    public byte[] getSha256Hash() {
        return this.sha256Hash;
    }

    public int[] getSharedLibDependencies() {
        return this.sharedLibDependencies;
    }

    /**
     * Field ids jump from 2 to 4, with no field written under 3. Each array goes through its own
     * zza overload, and the boolean under id 9.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getAtomName(), false);
        zzd.zza(out, 4, getDownloadUrl(), false);
        zzd.zza(out, 5, getAtomDependencies(), false);
        zzd.zzc(out, 6, getAtomSizeBytes());
        zzd.zza(out, 7, getSha256Hash(), false);
        zzd.zza(out, 8, getSharedLibDependencies(), false);
        zzd.zza(out, 9, getIsConfigSplit());
        zzd.zzaj(out, header);
    }
}
