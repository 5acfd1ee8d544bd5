/*
 * Holds four string arrays of permission names: granted, denied, denied forever and requested.
 * They are stored as given and written to a Parcel under ids 1 to 4.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public final class Permissions extends zza {
    public static final Parcelable.Creator<Permissions> CREATOR;
    private final String[] denied;
    private final String[] deniedForever;
    private final String[] granted;
    private final String[] requested;

    static {
        CREATOR = new zzbr();
    }

    public Permissions(String[] granted, String[] denied, String[] deniedForever, String[] requested) {
        this.granted = granted;
        this.denied = denied;
        this.deniedForever = deniedForever;
        this.requested = requested;
    }

    public final String[] getDenied() {
        return this.denied;
    }

    public final String[] getDeniedForever() {
        return this.deniedForever;
    }

    public final String[] getGranted() {
        return this.granted;
    }

    public final String[] getRequested() {
        return this.requested;
    }

    /**
     * The parcel order is granted, denied, requested, deniedForever, which differs from the
     * constructor order, so requested gets id 3 and deniedForever id 4.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 1, getGranted(), false);
        zzd.zza(out, 2, getDenied(), false);
        zzd.zza(out, 3, getRequested(), false);
        zzd.zza(out, 4, getDeniedForever(), false);
        zzd.zzaj(out, header);
    }
}
