package galsania.ui;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import storage.SettingsPrefs;

import solvotor.galsania.MainActivity;
import solvotor.galsania.R;
import solvotor.galsania.GalsaNiaService;

/**
 * Mode selects the switch: 0 is the music lock, 1 the ring lock, 2 allow decrease, 3 lock on boot,
 * and any other value the password container. Settings are stored as 1 or 0.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int mode;

    public SwitchChangeListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int flag = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged");
                // An interstitial is offered before the new lock state is saved.
                MainActivity.showInterstitial(mainActivity);
                SettingsPrefs settingsPrefs = mainActivity.settings;
                int defaultValue = GalsaNiaService.DEFAULT_VALUE;
                settingsPrefs.getClass();
                settingsPrefs.putInt("lock_active", isChecked ? 1 : 0);
                // The service is started only when a lock is turned on. Turning it off just saves
                // 0; a running service checks this on each tick through stopIfInactive.
                if (isChecked) {
                    ServiceStarter.startService(mainActivity.getApplicationContext());
                }
                mainActivity.updateVolumeVisibility();
                return;
            case 1:
                int flag2 = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged");
                MainActivity.showInterstitial(mainActivity);
                SettingsPrefs settingsPrefs2 = mainActivity.settings;
                int defaultValue2 = GalsaNiaService.DEFAULT_VALUE;
                settingsPrefs2.getClass();
                settingsPrefs2.putInt("lock_ring_active", isChecked ? 1 : 0);
                if (isChecked) {
                    ServiceStarter.startService(mainActivity.getApplicationContext());
                }
                mainActivity.updateVolumeVisibility();
                return;
            case 2:
                int flag3 = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged allowdecrease");
                mainActivity.settings.putInt("allow_decrease", isChecked ? 1 : 0);
                return;
            case 3:
                int flag4 = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged lockonboot");
                mainActivity.settings.putInt("lock_on_boot", isChecked ? 1 : 0);
                return;
            default:
                int flag5 = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged setpassword");
                // 0 is View.VISIBLE. This only toggles visibility and saves nothing, so existing
                // password settings are unchanged.
                mainActivity.findViewById(R.id.setpasswordcontainer).setVisibility(isChecked ? 0 : View.GONE);
                return;
        }
    }
}
