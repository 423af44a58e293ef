package galsania.ui;

import android.util.Log;
import android.widget.SeekBar;

import storage.SettingsPrefs;

import solvotor.galsania.MainActivity;
import solvotor.galsania.GalsaNiaService;

/**
 * One listener serves two seek bars. Mode 0 stores "volume_to_set" and any other mode stores
 * "volume_ring_to_set".
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final int mode;

    public VolumeSeekBarListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    private final void onStartTrackingVolume(SeekBar seekBar) {}

    private final void onStartTrackingRing(SeekBar seekBar) {}

    private final void onStopTrackingVolume(SeekBar seekBar) {}

    private final void onStopTrackingRing(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                int flag = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onProgressChanged: " + progress);
                SettingsPrefs settingsPrefs = mainActivity.settings;
                int defaultValue = GalsaNiaService.DEFAULT_VALUE;
                settingsPrefs.getClass();
                settingsPrefs.putInt("volume_to_set", progress);
                mainActivity.currentVolumeText.setText(String.valueOf(progress));
                return;
            default:
                int flag2 = MainActivity.DEFAULT_FLAG;
                Log.d("solvotor.galsania.MainActivity", "onRingProgressChanged: " + progress);
                SettingsPrefs settingsPrefs2 = mainActivity.settings;
                int defaultValue2 = GalsaNiaService.DEFAULT_VALUE;
                settingsPrefs2.getClass();
                settingsPrefs2.putInt("volume_ring_to_set", progress);
                mainActivity.ringCurrentVolumeText.setText(String.valueOf(progress));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }
}
