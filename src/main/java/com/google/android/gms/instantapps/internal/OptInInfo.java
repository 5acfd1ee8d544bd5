/*
 * Holds an opt-in state code, the chosen account name, the accounts that are eligible and a flag
 * for a settings reminder. The public create factory is the way in from outside the package, since
 * the constructor is package-private; fields are written to a Parcel under ids 2 to 5.
 */
package com.google.android.gms.instantapps.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzd;

public class OptInInfo extends zza {
    public static final Parcelable.Creator<OptInInfo> CREATOR;
    private final String accountName;
    private final Account[] eligibleAccounts;
    private final int optInState;
    private final boolean showSettingsReminder;

    static {
        CREATOR = new zzbn();
    }

    OptInInfo(int optInState, String accountName, Account[] eligibleAccounts, boolean showSettingsReminder) {
        this.optInState = optInState;
        this.accountName = accountName;
        this.eligibleAccounts = eligibleAccounts;
        this.showSettingsReminder = showSettingsReminder;
    }

    /**
     * Passes its arguments straight to the constructor, with no checks or copies.
     */
    public static OptInInfo create(int optInState, String accountName, Account[] eligibleAccounts, boolean showSettingsReminder) {
        return new OptInInfo(optInState, accountName, eligibleAccounts, showSettingsReminder);
    }

    public String getAccountName() {
        return this.accountName;
    }

    public Account[] getEligibleAccounts() {
        return this.eligibleAccounts;
    }

    public int getOptInState() {
        return this.optInState;
    }

    public boolean getShowSettingsReminder() {
        return this.showSettingsReminder;
    }

    /**
     * The Account array is written with the flags, as a parcelable array, under id 4.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = zzd.zzf(out);
        zzd.zzc(out, 2, getOptInState());
        zzd.zza(out, 3, getAccountName(), false);
        zzd.zza(out, 4, getEligibleAccounts(), flags, false);
        zzd.zza(out, 5, getShowSettingsReminder());
        zzd.zzaj(out, header);
    }
}
