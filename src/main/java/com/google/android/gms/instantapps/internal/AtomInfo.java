package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

/**
 * One atom of an instant app: its download URL, dependencies, size and optional SHA-256 hash.
 * Arrays are held as passed, not copied.
 */
public class AtomInfo extends zza {
    public static final Parcelable.Creator<AtomInfo> CREATOR;
    private final String zzjoi;
    private final int zzjom;
    private final String[] zzjok;
    private final String zzjoj;
    private final boolean zzjoo;
    @Nullable
    private final byte[] zzjon;
    private final int[] zzjol;

    static {
        CREATOR = new zzc();
    }

    /**
     * Only sha256Hash is marked nullable. Nothing here checks the other arguments.
     */
    public AtomInfo(String atomName, String downloadUrl, String[] atomDependencies,
                   int[] sharedLibDependencies, int atomSizeBytes, @Nullable byte[] sha256Hash, boolean isConfigSplit) {
        this.zzjoi = atomName;
        this.zzjoj = downloadUrl;
        this.zzjok = atomDependencies;
        this.zzjol = sharedLibDependencies;
        this.zzjom = atomSizeBytes;
        this.zzjon = sha256Hash;
        this.zzjoo = isConfigSplit;
    }

    public String[] getAtomDependencies() {
        return this.zzjok;
    }

    public String getAtomName() {
        return this.zzjoi;
    }

    public int getAtomSizeBytes() {
        return this.zzjom;
    }

    public String getDownloadUrl() {
        return this.zzjoj;
    }

    public boolean getIsConfigSplit() {
        return this.zzjoo;
    }

    @Nullable
    public byte[] getSha256Hash() {
        return this.zzjon;
    }

    public int[] getSharedLibDependencies() {
        return this.zzjol;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        // No value is written under 3: the numbers run 2, then 4 to 9.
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
