/*
 * Starts the lock service once the device has booted, provided the lock-on-boot option and the
 * overall lock state are both 1; other actions are ignored.
 */
package solvotor.galsania;

import storage.SettingsPrefs;

import galsania.ui.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCaptureIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("solvotor.galsania.BootCaptureIntentReceiver", "onReceive: " + intent.getAction());
        if (intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
            SettingsPrefs settings = new SettingsPrefs(context);
            // lock_on_boot reads 0 when it was never written, so by default nothing starts at
            // boot.
            if (settings.prefs.getInt("lock_on_boot", 0) == 1 && settings.getLockState() == 1) {
                ServiceStarter.startService(context);
            }
        }
    }
}
