/*
 * Robolectric tests of what the app does at start: the ongoing notification it posts, the
 * DebugService it starts and that service's dump output, plus the boot receiver in the manifest.
 * tearDown calls TestSupport.resetComponent after each test so that no state carries over.
 */
package com.google.android.instantapps.devman;

import static com.google.common.truth.Truth.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    TestSupport.resetComponent();
  }

  @Test
  public void startPostsNotificationAndStartsDebugService() {
    // Robolectric has already created the manifest's application class, so its start-up work ran
    // before the test body.
    assertThat(context).isInstanceOf(DevManagerApplication.class);
    assertThat(DevManagerApplication.getComponent()).isNotNull();

    NotificationManager manager = context.getSystemService(NotificationManager.class);
    // 578 is the id under which the notification is looked up; if none was posted, the next line
    // throws on a null notification.
    Notification notification = shadowOf(manager).getNotification(578);
    // FLAG_ONGOING_EVENT is one bit in flags; masking it and comparing with 0 checks that the
    // notification was posted as ongoing.
    assertThat(notification.flags & Notification.FLAG_ONGOING_EVENT).isNotEqualTo(0);
    assertThat(notification.extras.getString(Notification.EXTRA_TITLE))
        .isEqualTo(context.getString(R.string.devmode_notification_title));
    assertThat(notification.extras.getString(Notification.EXTRA_TEXT))
        .isEqualTo(context.getString(R.string.devmode_notification_summary));
    assertThat(notification.getSmallIcon().getResId()).isEqualTo(R.drawable.ic_white_lightning_bolt_vd);
    assertThat(notification.actions).hasLength(2);
    assertThat(notification.actions[0].title.toString()).isEqualTo("Details");
    assertThat(notification.actions[1].title.toString()).isEqualTo("Uninstall");

    // getNextStartedService returns the earliest service start not yet consumed, here expected to
    // be DebugService.
    Intent started = shadowOf((android.app.Application) context).getNextStartedService();
    assertThat(started.getComponent().getClassName()).isEqualTo(DebugService.class.getName());
  }

  @Test
  public void dumpPrintsFlagsComponentAndPlayServicesState() {
    java.util.Map<String, String> flags = FlagsProvider.install();
    // Three flags are set, but the expected text lists only the first two, so dump leaves out
    // other:flag.
    flags.put("gms:wh:enabled", "true");
    flags.put("instantapps:override", "1");
    flags.put("other:flag", "2");
    DebugService service = Robolectric.buildService(DebugService.class).create().startCommand(0, 1).get();
    StringWriter out = new StringWriter();
    // dump is given a null file descriptor; only the PrintWriter is written to.
    service.dump(null, new PrintWriter(out), new String[0]);

    assertThat(out.toString()).contains("===== Instant Apps Flags ===== \n"
        + "[gms:wh:enabled]: true\n[instantapps:override]: 1\n===== Instant Apps Component =====");
    assertThat(out.toString()).contains("UrlHandler: enabled");
    // No Play services are installed in this test, so dump prints its fallback line.
    assertThat(out.toString()).contains("===== Google Play services =====\n"
        + "Google Play services information not available.");
  }

  @Test
  public void bootReceiverIsRegistered() {
    List<ResolveInfo> receivers = context.getPackageManager()
        .queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0);
    // Exactly one receiver answers BOOT_COMPLETED, and it is BootCompletedBroadcastReceiver.
    assertThat(receivers).hasSize(1);
    assertThat(receivers.get(0).activityInfo.name)
        .isEqualTo(BootCompletedBroadcastReceiver.class.getName());
  }
}
