/*
 * Full-screen ad callback with two modes. Mode 0 is built from an AdLoadCallback and drives
 * MainActivity's interstitial cycle: when the ad is shown, the stored ad is cleared, and when it
 * is dismissed or fails to show, a new one is loaded. Mode 1 stores only the listener, not the
 * adapter argument. It casts that listener to It and forwards open and close events to its mb with
 * c and q.
 */
package galsania.ui;

import N0.y_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.mb;

import k0.p_2;

import solvotor.galsania.MainActivity;

import v0.g_2;

import x0.j_2;

public final class FullScreenAdCallback extends p_2 {
    public final Object target;
    public final int mode;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        this.mode = 0;
        this.target = adLoadCallback;
    }

    public FullScreenAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, j_2 listener) {
        this.mode = 1;
        this.target = listener;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                Log.d("solvotor.galsania.MainActivity", "The ad was dismissed.");
                ((AdLoadCallback) this.target).activity.loadInterstitial();
                return;
            default:
                It it = (It) this.target;
                it.getClass();
                y_2.b("#008 Must be called on the main UI thread.");
                // In mode 1 the close is logged and then forwarded to the mb held in the
                // listener's h field.
                g_2.b("Adapter called onAdClosed.");
                try {
                    ((mb) it.h).c();
                    return;
                } catch (RemoteException e) {
                    g_2.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void c() {
        switch (this.mode) {
            case 0:
                Log.d("solvotor.galsania.MainActivity", "The ad failed to show.");
                ((AdLoadCallback) this.target).activity.loadInterstitial();
                return;
            default:
                // Mode 1 ignores show failures.
                return;
        }
    }

    @Override
    public final void e() {
        switch (this.mode) {
            case 0:
                Log.d("solvotor.galsania.MainActivity", "The ad was shown.");
                ((AdLoadCallback) this.target).activity.interstitialAd = null;
                return;
            default:
                It it = (It) this.target;
                it.getClass();
                y_2.b("#008 Must be called on the main UI thread.");
                g_2.b("Adapter called onAdOpened.");
                try {
                    ((mb) it.h).q();
                    return;
                } catch (RemoteException e) {
                    g_2.i("#007 Could not call remote method.", e);
                    return;
                }
        }
    }
}
