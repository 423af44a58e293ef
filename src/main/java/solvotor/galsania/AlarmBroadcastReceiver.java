/*
 * Keeps a five-second watchdog on the lock service. Each alarm_received broadcast restarts the
 * service when the lock is on but the service is not running. It then schedules the same broadcast
 * again, so a single broadcast keeps the loop going.
 */
package solvotor.galsania;

import storage.SettingsPrefs;

import galsania.ui.ServiceStarter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("solvotor.galsania.AlarmBroadcastReceiver", "onReceive: " + intent.getAction());
        // Other actions are ignored and do not re-arm the alarm.
        if (intent.getAction().equalsIgnoreCase("solvotor.galsania.alarm_received")) {
            SettingsPrefs settings = new SettingsPrefs(context);
            // GalsaNiaService writes service_running as 1 once it is in the foreground and 0 in
            // onDestroy.
            if (settings.getLockState() == 1 && settings.prefs.getInt("service_running", 0) == 0) {
                ServiceStarter.startService(context);
            }

            // Re-arm the alarm so the service state is checked again in five seconds
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 100,
                    new Intent(context, AlarmBroadcastReceiver.class).setAction("solvotor.galsania.alarm_received"), PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) context.getSystemService("alarm")).set(AlarmManager.RTC_WAKEUP, new Date().getTime() + 5000, pendingIntent);
        }
    }
}
