/*
 * Starts GalsaNiaService as a foreground service from any Context. Any exception from
 * startForegroundService is logged and printed, not thrown, so callers such as the lock switches
 * carry on normally. REQUIRED_PERMISSIONS names the boot-completed and post-notifications
 * permissions.
 */
package galsania.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import solvotor.galsania.GalsaNiaService;

public abstract class ServiceStarter {
    public static final int DEFAULT_FLAG = 0;
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.POST_NOTIFICATIONS"};

    public static void startService(Context context) {
        try {
            context.startForegroundService(new Intent(context, GalsaNiaService.class));
        } catch (Exception e) {
            Log.e("D1.h", "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
