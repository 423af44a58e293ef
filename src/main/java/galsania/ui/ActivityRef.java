package galsania.ui;

import android.util.Log;

import r0.OnInitializationCompleteListener;

import solvotor.galsania.MainActivity;

/**
 * Wraps the activity so it can be queued in the manager's list e while initialization is under
 * way. Once told, it loads the first interstitial on the UI thread.
 */
public final class ActivityRef implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationComplete(String status) {
        Log.i("solvotor.galsania.MainActivity", "MobileAds initialized");
        activity.runOnUiThread(new MobileAdsInitTask(activity, 1));
    }
}
