package com.google.android.instantapps.devman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver that listens for an incoming boot intent.
 */
public class BootCompletedBroadcastReceiver extends BroadcastReceiver {

    /**
     * The boot broadcast is received but no action is taken; the intent is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
