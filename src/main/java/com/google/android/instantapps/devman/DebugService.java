/*
 * Prints Instant Apps diagnostics when the system asks the service for a dump: Gservices flags
 * under two prefixes, whether the UrlHandler component is disabled, then the output of the
 * injected GcoreStateDumper. The dumper field is filled only in onStartCommand, so the service has
 * to be started before dump can reach it.
 */
package com.google.android.instantapps.devman;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.google.android.gsf.Gservices;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.Map;

/**
 * Used to debug the data currently on the device.
 */
public class DebugService extends Service {

    /**
     * Set by DebugService_MembersInjector during onStartCommand; null until then.
     */
    GcoreStateDumper gcoreStateDumper;

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println("===== Instant Apps Flags ===== ");
        Map<String, String> flags = Gservices.getStringsByPrefix(
                getContentResolver(), "gms:wh:");
        Map<String, String> phOverrides = Gservices.getStringsByPrefix(
                getContentResolver(), "instantapps:");
        for (Map.Entry<String, String> flagValue : flags.entrySet()) {
            writer.printf(Locale.US, "[%s]: %s",
                    flagValue.getKey(), flagValue.getValue());
            writer.println();
        }
        for (Map.Entry<String, String> flagValue : phOverrides.entrySet()) {
            writer.printf(Locale.US, "[%s]: %s",
                    flagValue.getKey(), flagValue.getValue());
            writer.println();
        }
        writer.println("===== Instant Apps Component =====");
        // Only an explicit COMPONENT_ENABLED_STATE_DISABLED prints disabled; the default state and
        // the enabled state both print enabled.
        writer.write("UrlHandler: " +
                (getPackageManager().getComponentEnabledSetting(
                        new ComponentName(this,
                                "com.google.android.instantapps.supervisor.UrlHandler"))
                        == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                ? "disabled" : "enabled"));
        writer.println();
        gcoreStateDumper.dump(writer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Injection runs on every start command, so repeated starts reassign the same shared
        // dumper.
        DevManagerApplication.getComponent().inject(this);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new IllegalStateException("Binding not allowed.");
    }

}
