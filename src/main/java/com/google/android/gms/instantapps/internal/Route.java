/*
 * Describes a route: a host pattern, a port, four ways of matching a path, and the atom and
 * activity the route leads to. At construction the first non-empty path field picks both the text
 * and the kind used for pathMatcher. Only the plain fields are written to a Parcel.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class Route extends zza {
    public static final Parcelable.Creator<Route> CREATOR;
    private final String activityClass;
    private final String atomName;
    private final String hostPattern;
    private final int port;
    private final String path;
    private final String pathAdvancedPattern;
    private final String pathPattern;
    private final String pathPrefix;
    private final zzbp pathMatcher;

    static {
        CREATOR = new zzbs();
    }

    public Route(String hostPattern, int port, String path, String pathPrefix, String pathPattern,
                 String pathAdvancedPattern, String atomName, String activityClass) {
        // The stored host pattern is the value returned by zzbs.zzft, not the argument itself.
        this.hostPattern = com.google.android.gms.common.internal.zzbs.zzft(hostPattern);
        this.port = port;
        this.path = path;
        this.pathPrefix = pathPrefix;
        this.pathPattern = pathPattern;
        this.pathAdvancedPattern = pathAdvancedPattern;
        this.atomName = atomName;
        this.activityClass = activityClass;
        // The first non-empty path field decides the matcher and its kind
        if (!TextUtils.isEmpty(this.path)) {
            this.pathMatcher = new zzbp(this.path, 0);
        } else if (!TextUtils.isEmpty(this.pathPrefix)) {
            this.pathMatcher = new zzbp(this.pathPrefix, 1);
        } else if (!TextUtils.isEmpty(this.pathPattern)) {
            this.pathMatcher = new zzbp(this.pathPattern, 2);
        } else if (!TextUtils.isEmpty(this.pathAdvancedPattern)) {
            this.pathMatcher = new zzbp(this.pathAdvancedPattern, 3);
        } else {
            // When all four path fields are empty there is no matcher.
            this.pathMatcher = null;
        }
    }

    public String getActivityClass() {
        return this.activityClass;
    }

    public String getAtomName() {
        return this.atomName;
    }

    public String getHostPattern() {
        return this.hostPattern;
    }

    public String getPath() {
        return this.path;
    }

    public String getPathAdvancedPattern() {
        return this.pathAdvancedPattern;
    }

    public String getPathPattern() {
        return this.pathPattern;
    }

    public String getPathPrefix() {
        return this.pathPrefix;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // pathMatcher is not written, only the four path fields. The advanced pattern goes last, under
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
