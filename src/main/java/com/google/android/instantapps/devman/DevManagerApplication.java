/*
 * Builds one process-wide dependency graph and keeps it in a static field. On start, the
 * application posts an ongoing notification with two actions, one opening this app's system
 * details screen and one uninstalling it, then starts DebugService. Android can create
 * ContentProviders before Application.onCreate, so providers build the graph on demand through
 * getComponent(ContentProvider). constructComponent builds only while the field is null, so
 * whichever path runs first builds the graph and the other reuses it. getComponent() returns null
 * until one of these paths has run.
 */
package com.google.android.instantapps.devman;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.instantapps.util.config.GservicesValue;

public class DevManagerApplication extends Application {
    /**
     * Shared by every caller in the process; stays null until constructComponent first runs.
     */
    private static DevManagerComponent component;

    public static DevManagerComponent getComponent() {
        return component;
    }

    /**
     * Builds the graph if needed, so a provider created before onCreate still gets a usable
     * component.
     */
    public static DevManagerComponent getComponent(ContentProvider contentProvider) {
        constructComponent(contentProvider.getContext().getApplicationContext());
        return component;
    }

    private static void constructComponent(Context context) {
        if (component == null) {
            // GservicesValue is initialised before the graph is built.
            GservicesValue.init(context);
            // The module receives the application context, so the graph does not hold on to a
            // shorter-lived context.
            component = DaggerDevManagerComponent.builder()
                    .devManApplicationModule(new DevManApplicationModule(context.getApplicationContext()))
                    .build();
        }
    }

    @SuppressWarnings("deprecation")
    private static void createPersistentNotification(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        Intent detailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        NotificationCompat.Action infoAction = new NotificationCompat.Action(
                R.drawable.ic_info_grey600_24dp,
                context.getString(R.string.devmode_details_action_title),
                PendingIntent.getActivity(context, 0, detailsIntent, Intent.FLAG_ACTIVITY_NEW_TASK));

        // Targets this app's own package, so the action asks the system to uninstall this app.
        Intent removeIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + context.getPackageName()));
        NotificationCompat.Action removeAction = new NotificationCompat.Action(
                R.drawable.ic_disable_devmode,
                context.getString(R.string.devmode_uninstall_action_title),
                PendingIntent.getActivity(context, 0, removeIntent, Intent.FLAG_ACTIVITY_NEW_TASK));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(R.drawable.ic_white_lightning_bolt_vd)
                .setContentTitle(context.getString(R.string.devmode_notification_title))
                .setContentText(context.getString(R.string.devmode_notification_summary))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.devmode_notification_summary)))
                .addAction(infoAction)
                .addAction(removeAction);
        // Uses a fixed id, so posting again replaces the existing notification instead of adding
        // another.
        notificationManagerCompat.notify(578, notificationBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The graph is built before the notification is posted and before DebugService is started.
        constructComponent(this);
        createPersistentNotification(this);
        startService(new Intent(this, DebugService.class));
    }
}
