/*
 * onStartCommand builds SettingsPrefs and stops at once when the overall lock is off. Otherwise it
 * creates the notification channel, goes foreground, writes service_running as 1, sends the first
 * watchdog broadcast and schedules VolumeCheckTask on a Timer. enforceVolume compares one stream's
 * live volume with its saved value and writes the saved value back when needed, using the settings
 * and audioManager that onStartCommand assigns. onDestroy clears service_running, cancels the
 * timer and notification, and sends a restart broadcast depending on the stopped flag.
 */
package solvotor.galsania;

import storage.SettingsPrefs;

import galsania.ui.VolumeCheckTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

import compat.BigTextStyle;
import compat.NotificationBuilder;

/**
 * Foreground service that pushes the music and ring volumes back to their saved values every 500
 * ms. When destroyed, it asks to be restarted unless it stopped itself through stopMySelf.
 */
public class GalsaNiaService extends Service {
    public SettingsPrefs settings = null;
    /**
     * Set by stopMySelf and never cleared again for this instance.
     */
    public boolean stopped = false;
    public AudioManager audioManager = null;
    /**
     * Replaced on each start, and cancelled and nulled by both stopMySelf and onDestroy.
     */
    public Timer volumeTimer = null;
    public Notification notification = null;
    /**
     * startForegroundNotification calls startForeground only while this is 0 or at least 30000,
     * and then resets it to 0.
     */
    public int elapsedMillis = 0;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Any stream other than STREAM_RING is read and written as STREAM_MUSIC, but the saved volume
     * is still looked up with the stream value as passed. Every exception is logged here, so a
     * failing check never reaches the caller.
     */
    public static void enforceVolume(GalsaNiaService service, int stream) {
        try {
            int streamType = stream == AudioManager.STREAM_RING ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC;

            // Nothing is written to the ring stream while the ringer is in vibrate or silent mode.
            if (stream == AudioManager.STREAM_RING && (service.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE ||
                    service.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)) {
                Log.e("GalsaNiaService", "RINGER is silent or vibrate");
            } else {
                int vol = service.audioManager.getStreamVolume(streamType);
                int savedVol = service.settings.getSavedVolume(stream);
                // allow_decrease reads 0 when it was never written, so by default any difference
                // is reset.
                int allowDecrease = service.settings.prefs.getInt("allow_decrease", 0);

                // Restore the saved volume unless it was lowered while lowering is allowed
                boolean needsSetVolume = false;
                if (savedVol != vol) {
                    // Example with saved 7: live 9 is always set back to 7. Live 4 is set back to
                    // 7 when allow_decrease is 0, but is left at 4 when it is 1.
                    if (vol >= savedVol || allowDecrease != 1) needsSetVolume = true;
                }

                try {
                    if (needsSetVolume) {
                        // Flags 0 changes the level without showing the system volume panel or
                        // playing a sound.
                        service.audioManager.setStreamVolume(streamType, savedVol, 0);

                        Log.d("GalsaNiaService", "setStreamVolume called");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("GalsaNiaService", "Exception in setStreamVolume: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GalsaNiaService", "Exception in processVolume: " + e.getMessage());
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        Log.d("GalsaNiaService", "onCreate");
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        Log.e("GalsaNiaService", "onDestroy");

        super.onDestroy();
        // Clearing service_running lets the next AlarmBroadcastReceiver tick start the service
        // again while the lock is on.
        settings.putInt("service_running", 0);

        ((NotificationManager) getApplicationContext().getSystemService("notification")).cancel("foreground", 1);
        if (volumeTimer != null) {
            volumeTimer.cancel();
            volumeTimer = null;
        }
        // stopped is set only by stopMySelf, so any other kind of destruction sends the restart
        // broadcast.
        if (!stopped) {
            Log.d("GalsaNiaService", "sending broadcast to restart");

            try {
                Intent intent = new Intent(getApplicationContext(), ServiceRestartReceiver.class);
                intent.setAction("solvotor.galsania.restart_service");
                sendBroadcast(intent);
                Log.d("GalsaNiaService", "restart broadcast sent");
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.e("GalsaNiaService", "Exception in sending restart broadcast: " + e1.getMessage());
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("GalsaNiaService", "onStartCommand");

        Log.d("GalsaNiaService", "doStartCommand");

        audioManager = (AudioManager) getSystemService("audio");
        // Without an AudioManager nothing can be enforced, so the service stops. stopMySelf sets
        // stopped, which keeps onDestroy from broadcasting a restart.
        if (audioManager == null) {
            Log.e("GalsaNiaService", "audioManager==null");
            stopMySelf();
        } else {
            settings = new SettingsPrefs(this);
            // stopIfInactive returns true only after it has already called stopMySelf, so the rest
            // of the start is skipped.
            if (!stopIfInactive()) {
                elapsedMillis = 0;
                // A repeated start replaces the timer of the previous one.
                if (volumeTimer != null) volumeTimer.cancel();
                volumeTimer = new Timer();

                final Context context = getApplicationContext();
                Log.d("GalsaNiaService", "createNotificationChannel");

                // The channel must exist before startForeground posts a notification on it.
                // Creating a channel whose id already exists does not reset the user's settings
                // for it, so this runs on every start. If creation fails, the error is logged and
                // the foreground start is still attempted.
                try {
                    Log.d("GalsaNiaService", "Yes VersionCode O");
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel("solvotor.galsania.sticknotification", "Volume Lock Notification", importance);
                    channel.setDescription("Volume Lock Notification channel");
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                } catch (Exception e2) {
                    e2.printStackTrace();

                    Log.e("GalsaNiaService", "Exception in createNotificationChannel: " + e2.getMessage());
                }
                startForegroundNotification();

                settings.putInt("service_running", 1);
                // Arms the watchdog; AlarmBroadcastReceiver re-arms itself from then on.
                sendBroadcast(new Intent(context, AlarmBroadcastReceiver.class).setAction("solvotor.galsania.alarm_received"));
                // The first run comes after 500 ms, then 500 ms after each previous run, because
                // Timer.schedule with a period uses fixed delay.
                volumeTimer.schedule(new VolumeCheckTask(this), 500, 500);
            }
        }
        // START_STICKY asks the system to recreate the service after killing it and to call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Tapping the notification opens the package's MainActivity, found by name through
     * Class.forName and brought forward with CLEAR_TOP. A ClassNotFoundException from that lookup
     * is caught by startForegroundNotification.
     */
    public final Notification buildNotification(Context context) throws ClassNotFoundException {
        String packageName = getPackageName() + ".MainActivity";
        Intent notificationIntent = new Intent(getApplicationContext(), Class.forName(packageName));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int icon = this.getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        int requestCode = 0;
        PendingIntent intent = PendingIntent.getActivity(context, requestCode, notificationIntent, flags);
        String channelId = "solvotor.galsania.sticknotification";

        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.category = "msg";
        builder.notification.icon = icon;
        builder.contentTitle = NotificationBuilder.limitLength("Volume Lock");
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitLength("Volume locked to the desired settings");
        builder.setStyle(style);
        builder.contentText = NotificationBuilder.limitLength("Volume locked to the desired settings");
        // Ongoing keeps the notification from being swiped away, and alert-once stops later
        // re-posts from making sound or vibrating again.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.priority = Notification.PRIORITY_MAX;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        builder.contentIntent = intent;

        return builder.build();
    }

    public final void startForegroundNotification() {
        try {
            // Example: an elapsedMillis of 0 or 30000 triggers startForeground and resets the
            // count, while 12500 returns without doing anything.
            if (elapsedMillis == 0 || elapsedMillis >= 30000) {
                elapsedMillis = 0;
                if (notification == null) notification = buildNotification(getApplicationContext());
                int id = 1;

                startForeground(id, notification);
                Log.d("GalsaNiaService", "startForeground called");
            }
        } catch (Exception e1) {
            Log.e("GalsaNiaService", "Exception in startForeground: " + e1.getMessage());
            e1.printStackTrace();
        }
    }

    /**
     * Returns true only when the overall lock state is 0 and stopMySelf has run. If reading
     * settings fails, the error is logged and false lets onStartCommand go on. The local stopped
     * hides the field of the same name, which stopMySelf sets.
     */
    public final boolean stopIfInactive() {
        boolean stopped = false;
        try {
            if (settings.getLockState() == 0) {
                Log.e("GalsaNiaService", "lock is not active");
                stopMySelf();
                stopped = true;
            }
        } catch (Exception e1) {
            e1.printStackTrace();

            Log.e("GalsaNiaService", "Exception in stopIfRequired: " + e1.getMessage());
        }

        return stopped;
    }

    /**
     * stopped is set before stopSelf so that the onDestroy that follows skips the restart
     * broadcast. stopForeground(true) also removes the foreground notification.
     */
    public final void stopMySelf() {
        try {
            if (volumeTimer != null) {
                volumeTimer.cancel();
                volumeTimer = null;
            }
            stopped = true;

            stopForeground(true);
            stopSelf();

        } catch (Exception e1) {
            e1.printStackTrace();
            Log.e("GalsaNiaService", "Exception in stopMySelf: " + e1.getMessage());
        }
    }
}
