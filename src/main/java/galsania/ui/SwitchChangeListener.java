/*
 * Handles MainActivity's switches; the mode picks which settings key a change writes as 1 or 0.
 * Mode 0 writes lock_active and mode 1 writes lock_ring_active; both show an interstitial, start
 * the service when switched on and refresh volume visibility. Mode 2 writes allow_decrease and
 * mode 3 writes lock_on_boot. Any other mode only shows or hides the set-password container.
 */
package galsania.ui;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import solvotor.galsania.MainActivity;
import solvotor.galsania.R;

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
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged");
                // Either lock toggle shows an interstitial before the new state is saved.
                MainActivity.showInterstitial(mainActivity);
                mainActivity.settings.putInt("lock_active", isChecked ? 1 : 0);
                if (isChecked) {
                    // The service is started only when a lock is turned on. Turning it off just
                    // saves 0, and VolumeCheckTask checks stopIfInactive on each run.
                    ServiceStarter.startService(mainActivity.getApplicationContext());
                }
                // The volume controls are refreshed after the saved value changes, so their
                // visibility reflects the new lock state.
                mainActivity.updateVolumeVisibility();
                return;
            case 1:
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged");
                MainActivity.showInterstitial(mainActivity);
                mainActivity.settings.putInt("lock_ring_active", isChecked ? 1 : 0);
                if (isChecked) {
                    ServiceStarter.startService(mainActivity.getApplicationContext());
                }
                mainActivity.updateVolumeVisibility();
                return;
            case 2:
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged allowdecrease");
                // Modes 2 and 3 only save the value: no ad is shown and the service is not
                // started.
                mainActivity.settings.putInt("allow_decrease", isChecked ? 1 : 0);
                return;
            case 3:
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged lockonboot");
                mainActivity.settings.putInt("lock_on_boot", isChecked ? 1 : 0);
                return;
            default:
                Log.d("solvotor.galsania.MainActivity", "onCheckedChanged setpassword");
                // This only toggles visibility and saves nothing, so existing password settings are
                // unchanged.
                mainActivity.findViewById(R.id.setpasswordcontainer).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
