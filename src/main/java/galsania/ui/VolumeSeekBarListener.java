/*
 * Seek bar listener for two volume sliders. Mode 0 saves volume_to_set and shows the value in
 * currentVolumeText; any other mode saves volume_ring_to_set and shows it in
 * ringCurrentVolumeText. Touch start and stop are ignored.
 */
package galsania.ui;

import android.util.Log;
import android.widget.SeekBar;

import solvotor.galsania.MainActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final int mode;

    public VolumeSeekBarListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                Log.d("solvotor.galsania.MainActivity", "onProgressChanged: " + progress);
                // The value is saved on every progress callback, including programmatic ones,
                // because fromUser is not checked; dragging from 3 to 7 writes each value the bar
                // reports along the way.
                mainActivity.settings.putInt("volume_to_set", progress);
                mainActivity.currentVolumeText.setText(String.valueOf(progress));
                return;
            default:
                Log.d("solvotor.galsania.MainActivity", "onRingProgressChanged: " + progress);
                mainActivity.settings.putInt("volume_ring_to_set", progress);
                mainActivity.ringCurrentVolumeText.setText(String.valueOf(progress));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
