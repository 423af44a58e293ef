/*
 * Receives the results of interstitial loads for MainActivity. b records a failure and drops any
 * stored ad. d stores the loaded ad and registers a FullScreenAdCallback on the ad's remote
 * client, so the activity hears about later show and dismiss events.
 */
package galsania.ui;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.xa;

import k0.i_2;

import r0.J_2;
import r0.s_2;

import solvotor.galsania.MainActivity;

import v0.g_2;

public final class AdLoadCallback extends w0.b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(i_2 adError) {
        Log.e("solvotor.galsania.MainActivity", "onAdFailedToLoad: " + adError.c);
        MainActivity mainActivity = this.activity;
        // Failure sets interstitialLoadFailed and clears the ad; the success path below leaves the
        // flag alone.
        mainActivity.interstitialLoadFailed = true;
        mainActivity.interstitialAd = null;
    }

    @Override
    public final void d(Object obj) {
        w0.a_2 interstitialAd = (w0.a_2) obj;
        Log.i("solvotor.galsania.MainActivity", "onAdLoaded");
        // The ad is stored before the callback is registered. If client c is null or the remote
        // call fails, the ad stays stored but no full-screen events will reach the activity.
        this.activity.interstitialAd = interstitialAd;
        FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this);
        xa ad = (xa) interstitialAd;
        try {
            J_2 client = ad.c;
            if (client != null) {
                client.H2(new s_2(fullScreenAdCallback));
            }
        } catch (RemoteException e) {
            g_2.i("#007 Could not call remote method.", e);
        }
    }
}
