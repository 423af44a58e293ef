package solvotor.galsania;

import galsania.ui.ServiceStarter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Restarts the lock service when GalsaNiaService.onDestroy broadcasts restart_service because it
 * was not stopped on purpose. The action must match exactly, including case.
 */
public class ServiceRestartReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("solvotor.galsania.ServiceRestartReceiver", "onReceive: " + intent.getAction());

        if (intent.getAction().compareTo("solvotor.galsania.restart_service") == 0)
            ServiceStarter.startService(context);
    }
}
