package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.security.KeyPair;
import java.util.Map;

/**
 * One InstanceID per subtype, kept in a static map and shared by every caller asking for that
 * subtype.
 */
public class InstanceID {
    private static Map<String, InstanceID> zzjmt;
    private static String zzjmz;
    private static Rpc zzjmv;
    private static zzg zzjmu;
    private Context mContext;
    private KeyPair zzjmw;
    private String zzjmx;
    private long zzjmy;

    static {
        zzjmt = new ArrayMap();
    }

    protected InstanceID(Context context, String subtype, Bundle extras) {
        this.zzjmx = "";
        this.mContext = context.getApplicationContext();
        this.zzjmx = subtype;
    }

    /**
     * Synchronized on the class, so the map and the static fields change under one lock. A null
     * bundle and a missing subtype both map to "", so they share one instance.
     */
    public static synchronized InstanceID getInstance(Context context, Bundle extras) {
        InstanceID instanceID;
        String subtype;
        if (extras == null) {
            subtype = "";
        } else {
            subtype = extras.getString("subtype");
        }
        if (subtype == null) {
            subtype = "";
        }
        Context appContext = context.getApplicationContext();
        // Built once, from the first caller's application context; later contexts don't replace
        // them.
        if (zzjmu == null) {
            zzjmu = new zzg(appContext);
            zzjmv = new Rpc(appContext);
        }
        // Refreshed on every call, not only the first.
        zzjmz = Integer.toString(zzde(appContext));
        instanceID = zzjmt.get(subtype);
        if (instanceID == null) {
            instanceID = new InstanceID(appContext, subtype, extras);
            zzjmt.put(subtype, instanceID);
        }
        return instanceID;
    }

    /**
     * The app's own version code, or 0 when its package can't be found.
     */
    static int zzde(Context context) {
        int i = 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            String error = String.valueOf(e);
            // 38 is the length of the fixed prefix before the error text.
            Log.w("InstanceID", new StringBuilder(String.valueOf(error).length() + 38).append("Never happens: can't find own package ").append(error).toString());
            return i;
        }
    }

    /**
     * Null until getInstance has run once.
     */
    public static zzg zzayf() {
        return zzjmu;
    }

    // Drops stored entries for this subtype and forgets the key pair
    public final void zzaye() {
        this.zzjmy = 0;
        // The prefix is the subtype plus "|": "abc" gives "abc|", the default subtype gives "|".
        // zzjmu must already be set by getInstance.
        zzjmu.zzhw(String.valueOf(this.zzjmx).concat("|"));
        this.zzjmw = null;
    }
}
