package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

/**
 * A URL route of an instant app: host pattern, port, path rules, and the atom and activity that
 * handle it.
 */
public class Route extends zza {
    public static final Parcelable.Creator<Route> CREATOR;
    private final String zzjqz;
    private final String zzjoi;
    private final String zzjor;
    private final int port;
    private final String path;
    private final String zzjqy;
    private final String zzjqx;
    private final String zzjqw;
    private final zzbp zzjra;

    static {
        CREATOR = new zzbs();
    }

    public Route(String hostPattern, int port, String path, String pathPrefix, String pathPattern,
                 String pathAdvancedPattern, String atomName, String activityClass) {
        // Only the host pattern goes through zzbs.zzft. The other strings are stored as given.
        this.zzjor = com.google.android.gms.common.internal.zzbs.zzft(hostPattern);
        this.port = port;
        this.path = path;
        this.zzjqw = pathPrefix;
        this.zzjqx = pathPattern;
        this.zzjqy = pathAdvancedPattern;
        this.zzjoi = atomName;
        this.zzjqz = activityClass;
        // The first non-empty path field decides the matcher and its kind
        if (!TextUtils.isEmpty(this.path)) {
            this.zzjra = new zzbp(this.path, 0);
        } else if (!TextUtils.isEmpty(this.zzjqw)) {
            this.zzjra = new zzbp(this.zzjqw, 1);
        } else if (!TextUtils.isEmpty(this.zzjqx)) {
            this.zzjra = new zzbp(this.zzjqx, 2);
        } else if (!TextUtils.isEmpty(this.zzjqy)) {
            this.zzjra = new zzbp(this.zzjqy, 3);
        } else {
            this.zzjra = null;
        }
    }

    public String getActivityClass() {
        return this.zzjqz;
    }

    public String getAtomName() {
        return this.zzjoi;
    }

    public String getHostPattern() {
        return this.zzjor;
    }

    public String getPath() {
        return this.path;
    }

    public String getPathAdvancedPattern() {
        return this.zzjqy;
    }

    public String getPathPattern() {
        return this.zzjqx;
    }

    public String getPathPrefix() {
        return this.zzjqw;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // zzjra is not written, only the four path fields. The advanced pattern goes last, under
        // 9.
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getHostPattern(), false);
        zzd.zzc(out, 3, getPort());
        zzd.zza(out, 4, getPath(), false);
        zzd.zza(out, 5, getPathPrefix(), false);
        zzd.zza(out, 6, getPathPattern(), false);
        zzd.zza(out, 7, getAtomName(), false);
        zzd.zza(out, 8, getActivityClass(), false);
        zzd.zza(out, 9, getPathAdvancedPattern(), false);
        zzd.zzaj(out, header);
    }
}
