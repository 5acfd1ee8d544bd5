/*
 * Holds an intent, a package name, a label and an optional icon teleporter, and writes them to a
 * Parcel under numbered field ids. The icon bitmap is read out of the teleporter once, at
 * construction, and is kept only in memory.
 */
package com.google.android.gms.instantapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class LaunchData extends zza {
    public static final Parcelable.Creator<LaunchData> CREATOR;
    private final String applicationLabel;
    private BitmapTeleporter iconTeleporter;
    private final Bitmap iconBitmap;
    private final Intent intent;
    private final String packageName;

    static {
        CREATOR = new zzl();
    }

    public LaunchData(Intent intent, String packageName, String applicationLabel, BitmapTeleporter iconTeleporter) {
        this.intent = intent;
        this.packageName = packageName;
        this.applicationLabel = applicationLabel;
        this.iconTeleporter = iconTeleporter;
        if (iconTeleporter != null) {
            // A null teleporter leaves iconBitmap null; otherwise the bitmap comes from the
            // teleporter's get().
            this.iconBitmap = this.iconTeleporter.get();
        } else {
            this.iconBitmap = null;
        }
    }

    @Nullable
    public String getApplicationLabel() {
        return this.applicationLabel;
    }

    @Nullable
    public Intent getIntent() {
        return this.intent;
    }

    @Nullable
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Writes ids 2 to 5. iconBitmap is not written; only the teleporter goes out, under id 5.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zza(out, 2, getIntent(), flags, false);
        zzd.zza(out, 3, getPackageName(), false);
        zzd.zza(out, 4, getApplicationLabel(), false);
        zzd.zza(out, 5, this.iconTeleporter, flags, false);
        zzd.zzaj(out, header);
    }
}
