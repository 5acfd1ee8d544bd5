/*
 * Holds a title and an image URL for a content rating and writes them to a Parcel under ids 2 and
 * 3.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class ContentRating extends zza {
    public static final Parcelable.Creator<ContentRating> CREATOR;
    private final String imageUrl;
    private final String title;

    static {
        CREATOR = new zze();
    }

    public ContentRating(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getTitle(), false);
        zzd.zza(out, 3, getImageUrl(), false);
        zzd.zzaj(out, header);
    }
}
