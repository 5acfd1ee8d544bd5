/*
 * Keeps one InstanceID per subtype string in a process-wide static map, and builds the shared
 * store and Rpc objects on the first getInstance call. getInstance is the entry point: it works
 * out the subtype, refreshes the cached app version and returns the cached or new instance. zzaye
 * uses the shared store, so getInstance must run first.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.security.KeyPair;
import java.util.Map;

public class InstanceID {
    /**
     * Keyed by subtype, with "" as the default subtype; it is only filled inside the synchronized
     * getInstance.
     */
    private static Map<String, InstanceID> instances;
    private static String appVersion;
    private static Rpc rpc;
    private static zzg store;
    private Context mContext;
    private KeyPair keyPair;
    private String subtype;
    private long zzjmy;

    static {
        instances = new ArrayMap();
    }

    protected InstanceID(Context context, String subtype, Bundle extras) {
        this.subtype = "";
        this.mContext = context.getApplicationContext();
        this.subtype = subtype;
    }

    /**
     * A null bundle, a missing "subtype" key or a null value all become "", so they share one
     * instance. A later call with the same subtype returns the first object, whatever its extras.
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
        // store and rpc are created together, once, from the first caller's application context.
        if (store == null) {
            store = new zzg(appContext);
            rpc = new Rpc(appContext);
        }
        appVersion = Integer.toString(zzde(appContext));
        instanceID = instances.get(subtype);
        if (instanceID == null) {
            instanceID = new InstanceID(appContext, subtype, extras);
            instances.put(subtype, instanceID);
        }
        return instanceID;
    }

    /**
     * Falls back to 0 when the package manager can't find the app's own package.
     */
    static int zzde(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("InstanceID", "Never happens: can't find own package " + e);
            return 0;
        }
    }

    /**
     * Null until getInstance has been called once.
     */
    public static zzg zzayf() {
        return store;
    }

    // Drops stored entries for this subtype and forgets the key pair
    public final void zzaye() {
        this.zzjmy = 0;
        // The prefix is the subtype plus "|": "abc" gives "abc|", the default subtype gives "|".
        // store must already be set by getInstance.
        store.zzhw(this.subtype + "|");
        this.keyPair = null;
    }
}
