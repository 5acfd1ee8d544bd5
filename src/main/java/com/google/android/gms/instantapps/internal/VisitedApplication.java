/*
 * Holds what is shown about a visited app: icon, names, privacy policy URL, package name, a list
 * of domains and a content rating. The domains are copied into a list owned by this object, and
 * callers only get a read-only view. Fields are written to a Parcel under ids 2 to 8.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VisitedApplication extends zza {
    public static final Parcelable.Creator<VisitedApplication> CREATOR;
    private BitmapTeleporter appIcon;
    private String appName;
    private ContentRating contentRating;
    private ArrayList<String> domains;
    private String developerName;
    private String packageName;
    private String privacyPolicyUrl;

    static {
        CREATOR = new zzbw();
    }

    public VisitedApplication(BitmapTeleporter appIcon, String appName, String developerName,
                              String privacyPolicyUrl, String packageName, Collection<String> collection,
                              ContentRating contentRating) {
        this.appIcon = appIcon;
        this.appName = appName;
        this.developerName = developerName;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.packageName = packageName;
        // The list is sized to the input; a null collection gives an empty list rather than null.
        // Later changes to the caller's collection do not reach this copy.
        this.domains = new ArrayList(collection == null ? 0 : collection.size());
        if (collection != null) {
            this.domains.addAll(collection);
        }
        this.contentRating = contentRating;
    }

    public BitmapTeleporter getAppIcon() {
        return this.appIcon;
    }

    public String getAppName() {
        return this.appName;
    }

    public ContentRating getContentRating() {
        return this.contentRating;
    }

    public String getDeveloperName() {
        return this.developerName;
    }

    /**
     * Each call wraps the same list, so it stays current but rejects changes.
     */
    public List<String> getDomains() {
        return Collections.unmodifiableList(this.domains);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getAppIcon(), flags, false);
        zzd.zza(out, 3, getAppName(), false);
        zzd.zza(out, 4, getDeveloperName(), false);
        zzd.zza(out, 5, getPrivacyPolicyUrl(), false);
        zzd.zza(out, 6, getPackageName(), false);
        // The domain list is written with zzb, the string-list call, unlike the parcelable lists
        // elsewhere, which use zzc.
        zzd.zzb(out, 7, getDomains(), false);
        // The rating is a nested parcelable and is written with the caller's flags.
        zzd.zza(out, 8, getContentRating(), flags, false);
        zzd.zzaj(out, header);
    }
}
