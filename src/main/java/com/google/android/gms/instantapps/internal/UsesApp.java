/*
 * Wraps one package name and writes it to a Parcel under id 2.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class UsesApp extends zza {
    public static final Parcelable.Creator<UsesApp> CREATOR;
    private final String packageName;

    static {
        CREATOR = new zzbv();
    }

    public UsesApp(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getPackageName(), false);
        zzd.zzaj(out, header);
    }
}
