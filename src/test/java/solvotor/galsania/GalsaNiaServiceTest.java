/*
 * Runs GalsaNiaService under Robolectric, with settings written to the shared preferences before
 * each start so that the service reads them as it would from the app. start cancels the service's
 * own timer, and the tests call VolumeCheckTask.run by hand, which keeps volume changes in step
 * with the assertions. The remaining tests check the foreground notification, a repeated start,
 * self-stop, the boot and alarm receivers, and restart after destroy. They do so through
 * Robolectric's records of started services and scheduled alarms.
 */
package solvotor.galsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import galsania.ui.VolumeCheckTask;

import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import storage.SettingsPrefs;

/** The lock service, its notification and volume rules, and the receivers that start it again. */
@RunWith(RobolectricTestRunner.class)
public class GalsaNiaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so preferences saved here start empty in
     * every test.
     */
    private final SettingsPrefs settings = new SettingsPrefs(app);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    private ServiceController<GalsaNiaService> start() {
        // Flags 0 and start id 1, as for a first start from the system.
        ServiceController<GalsaNiaService> controller = Robolectric.buildService(GalsaNiaService.class).create().startCommand(0, 1);
        // The ticks are run by hand below.
        if (controller.get().volumeTimer != null) controller.get().volumeTimer.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startsInTheForegroundWithANotificationThatOpensTheApp() {
        settings.putInt("lock_active", 1);
        GalsaNiaService service = start().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Volume Lock", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, settings.prefs.getInt("service_running", 0));
    }

    @Test
    public void holdsTheLockedVolumes() {
        settings.putInt("lock_active", 1);
        settings.putInt("volume_to_set", 7);
        settings.putInt("lock_ring_active", 1);
        settings.putInt("volume_ring_to_set", 3);
        GalsaNiaService service = start().get();
        // 12 and 6 sit away from the locked 7 and 3, so one run must pull both back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);

        new VolumeCheckTask(service).run();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));

        // With allowdecrease on a lower volume stays, a higher one goes back.
        settings.putInt("allow_decrease", 1);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        new VolumeCheckTask(service).run();
        // 4 is under the locked 7 and stays, because allow_decrease is 1; 9 is over it and goes
        // back to 7.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        new VolumeCheckTask(service).run();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The ring is left alone in silent mode.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        audio.setStreamVolume(AudioManager.STREAM_RING, 6, 0);
        new VolumeCheckTask(service).run();
        // Silent mode leaves the ring at 6 rather than setting the locked 3.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void aSecondStartCancelsTheFirstTimer() {
        settings.putInt("lock_active", 1);
        ServiceController<GalsaNiaService> controller = Robolectric.buildService(GalsaNiaService.class).create().startCommand(0, 1);
        Timer first = controller.get().volumeTimer;
        controller.startCommand(0, 2);
        // Stops the second timer so that no thread outlives the test.
        controller.get().volumeTimer.cancel();
        try {
            // A cancelled Timer throws IllegalStateException from schedule. Reaching fail means
            // the first timer was left running, and it is cancelled before failing.
            first.schedule(new VolumeCheckTask(controller.get()), 60000);
            first.cancel();
            fail("the first timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void stopsItselfOnceNoLockIsOn() {
        settings.putInt("lock_ring_active", 1);
        ServiceController<GalsaNiaService> controller = start();
        // The only lock goes off after start, so the next check finds none on.
        settings.putInt("lock_ring_active", 0);

        new VolumeCheckTask(controller.get()).run();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the destroy without a self-stop below, this destroy starts nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootStartsTheServiceOnlyWithLockOnBootAndALock() {
        settings.putInt("lock_active", 1);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // A lock alone is not enough; lock_on_boot must also be 1.
        assertNull(shadowOf(app).getNextStartedService());

        settings.putInt("lock_on_boot", 1);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GalsaNiaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aServiceDestroyedWithoutStoppingItselfIsStartedAgain() {
        settings.putInt("lock_active", 1);
        ServiceController<GalsaNiaService> controller = start();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // The default of 1 makes a missing key fail too, so destroy must store 0 itself.
        assertEquals(0, settings.prefs.getInt("service_running", 1));
        assertEquals(GalsaNiaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theWatchdogIsArmedAndRestartsOnlyAMissingService() {
        settings.putInt("lock_active", 1);
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent check = shadowOf(alarm.operation).getSavedIntent();
        // Starting the service schedules an alarm whose PendingIntent carries this action.
        assertEquals("solvotor.galsania.alarm_received", check.getAction());

        // The service marked itself running: the check leaves it alone.
        shadowOf(app).clearStartedServices();
        new AlarmBroadcastReceiver().onReceive(app, check);
        // start left service_running at 1, so the check starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        settings.putInt("service_running", 0);
        new AlarmBroadcastReceiver().onReceive(app, check);
        assertEquals(GalsaNiaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The alarm is still scheduled after a restart.
        assertFalse(alarms.getScheduledAlarms().isEmpty());
    }
}
