package com.google.android.gms.instantapps.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

/**
 * What is settled before launching an instant app: destination, account, intents, the app and the
 * route that matched. The proto bytes array is held as passed.
 */
public class InstantAppPreLaunchInfo extends zza {
    public static final Parcelable.Creator<InstantAppPreLaunchInfo> CREATOR;
    private final AppInfo zzjox;
    private final boolean zzjou;
    private final Intent zzjow;
    private final Route zzjoy;
    private final Intent zzjov;
    private final String accountName;
    private final int zzjot;
    private final boolean zzjoz;
    private final byte[] zzjpa;

    static {
        CREATOR = new zzl();
    }

    /**
     * Package-private. Nothing here checks the intents, app info or route, so null is passed
     * through as given.
     */
    InstantAppPreLaunchInfo(int destination, String accountName, boolean isIntentSigned,
                            Intent optInIntent, Intent sanitizedIntent, AppInfo appInfo,
                            Route matchingRoute, boolean userPrefersBrowser, byte[] eventListProtoBytes) {
        this.zzjot = destination;
        this.accountName = accountName;
        this.zzjou = isIntentSigned;
        this.zzjov = optInIntent;
        this.zzjow = sanitizedIntent;
        this.zzjox = appInfo;
        this.zzjoy = matchingRoute;
        this.zzjoz = userPrefersBrowser;
        this.zzjpa = eventListProtoBytes;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public AppInfo getAppInfo() {
        return this.zzjox;
    }

    public int getDestination() {
        return this.zzjot;
    }

    public byte[] getEventListProtoBytes() {
        return this.zzjpa;
    }

    public boolean getIsIntentSigned() {
        return this.zzjou;
    }

    public Route getMatchingRoute() {
        return this.zzjoy;
    }

    public Intent getOptInIntent() {
        return this.zzjov;
    }

    public Intent getSanitizedInstantAppIntent() {
        return this.zzjow;
    }

    public boolean getUserPrefersBrowser() {
        return this.zzjoz;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        // Numbering skips 7. The nested AppInfo and Route are written with the same flags as the
        // intents.
        zzd.zzc(out, 2, getDestination());
        zzd.zza(out, 3, getAccountName(), false);
        zzd.zza(out, 4, getIsIntentSigned());
        zzd.zza(out, 5, getOptInIntent(), flags, false);
        zzd.zza(out, 6, getSanitizedInstantAppIntent(), flags, false);
        zzd.zza(out, 8, getAppInfo(), flags, false);
        zzd.zza(out, 9, getMatchingRoute(), flags, false);
        zzd.zza(out, 10, getUserPrefersBrowser());
        zzd.zza(out, 11, getEventListProtoBytes(), false);
        zzd.zzaj(out, header);
    }
}
