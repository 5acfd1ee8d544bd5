/*
 * Gathers what is known before an app launch: a destination code, the account, whether the intent
 * was signed, an opt-in intent, the sanitized intent, the app's AppInfo, the matching Route, a
 * browser preference and raw event bytes. Instances come from the package-private constructor and
 * are written to a Parcel under numbered ids.
 */
package com.google.android.gms.instantapps.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class InstantAppPreLaunchInfo extends zza {
    public static final Parcelable.Creator<InstantAppPreLaunchInfo> CREATOR;
    private final AppInfo appInfo;
    private final boolean isIntentSigned;
    private final Intent sanitizedIntent;
    private final Route matchingRoute;
    private final Intent optInIntent;
    private final String accountName;
    /**
     * An int code whose values are not interpreted here; it is parcelled under id 2.
     */
    private final int destination;
    private final boolean userPrefersBrowser;
    private final byte[] eventListProtoBytes;

    static {
        CREATOR = new zzl();
    }

    InstantAppPreLaunchInfo(int destination, String accountName, boolean isIntentSigned,
                            Intent optInIntent, Intent sanitizedIntent, AppInfo appInfo,
                            Route matchingRoute, boolean userPrefersBrowser, byte[] eventListProtoBytes) {
        this.destination = destination;
        this.accountName = accountName;
        this.isIntentSigned = isIntentSigned;
        this.optInIntent = optInIntent;
        this.sanitizedIntent = sanitizedIntent;
        this.appInfo = appInfo;
        this.matchingRoute = matchingRoute;
        this.userPrefersBrowser = userPrefersBrowser;
        this.eventListProtoBytes = eventListProtoBytes;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    public int getDestination() {
        return this.destination;
    }

    public byte[] getEventListProtoBytes() {
        return this.eventListProtoBytes;
    }

    public boolean getIsIntentSigned() {
        return this.isIntentSigned;
    }

    public Route getMatchingRoute() {
        return this.matchingRoute;
    }

    public Intent getOptInIntent() {
        return this.optInIntent;
    }

    /**
     * Returns the intent stored as sanitizedIntent; the getter name and the field name differ.
     */
    public Intent getSanitizedInstantAppIntent() {
        return this.sanitizedIntent;
    }

    public boolean getUserPrefersBrowser() {
        return this.userPrefersBrowser;
    }

    /**
     * Ids go 2 to 6, then 8 to 11; no field is written under 7. AppInfo and Route are nested
     * parcelables written with the caller's flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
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
