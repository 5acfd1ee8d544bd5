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

/**
 * An instant app the user has visited, with icon, names, privacy policy URL, domains and content
 * rating.
 */
public class VisitedApplication extends zza {
    public static final Parcelable.Creator<VisitedApplication> CREATOR;
    private BitmapTeleporter zzjrd;
    private String zzjre;
    private ContentRating zzjri;
    private ArrayList<String> zzjrh;
    private String zzjrf;
    private String packageName;
    private String zzjrg;

    static {
        CREATOR = new zzbw();
    }

    public VisitedApplication(BitmapTeleporter appIcon, String appName, String developerName,
                              String privacyPolicyUrl, String packageName, Collection<String> collection,
                              ContentRating contentRating) {
        this.zzjrd = appIcon;
        this.zzjre = appName;
        this.zzjrf = developerName;
        this.zzjrg = privacyPolicyUrl;
        this.packageName = packageName;
        // The domains are copied into a list of their own, sized to fit, so later changes to the
        // caller's collection don't show here. A null collection gives an empty list, never null.
        this.zzjrh = new ArrayList(collection == null ? 0 : collection.size());
        if (collection != null) {
            this.zzjrh.addAll(collection);
        }
        this.zzjri = contentRating;
    }

    public BitmapTeleporter getAppIcon() {
        return this.zzjrd;
    }

    public String getAppName() {
        return this.zzjre;
    }

    public ContentRating getContentRating() {
        return this.zzjri;
    }

    public String getDeveloperName() {
        return this.zzjrf;
    }

    /**
     * A read-only view. Callers can't change it, but it reflects the internal list.
     */
    public List<String> getDomains() {
        return Collections.unmodifiableList(this.zzjrh);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getPrivacyPolicyUrl() {
        return this.zzjrg;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getAppIcon(), flags, false);
        zzd.zza(out, 3, getAppName(), false);
        zzd.zza(out, 4, getDeveloperName(), false);
        zzd.zza(out, 5, getPrivacyPolicyUrl(), false);
        zzd.zza(out, 6, getPackageName(), false);
        // Domains are written as a list of strings, under 7.
        zzd.zzb(out, 7, getDomains(), false);
        zzd.zza(out, 8, getContentRating(), flags, false);
        zzd.zzaj(out, header);
    }
}
