/*
 * Runnable with two modes on MainActivity. Mode 0 sanitizes the global request configuration held
 * by D0_2.f(), then starts ad SDK initialization and registers an ActivityRef that is told when it
 * finishes. Mode 1 only loads the interstitial; it is posted to the UI thread once initialization
 * is done. Initialization state in D0_2 is guarded by lock a, where b marks initialization in
 * progress and c marks it done. Lock d guards the configuration and the remote client f.
 */
package galsania.ui;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.v8;

import java.util.ArrayList;
import java.util.List;

import k0.l_2;

import r0.C0_2;
import r0.D0_2;
import r0.O0_2;
import r0.a0_2;
import r0.r_2;

import solvotor.galsania.MainActivity;

import v0.b_2;
import v0.g_2;

public final class MobileAdsInitTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MobileAdsInitTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;

                mainActivity.getClass();
                l_2 current = (l_2) D0_2.f().g;

                ArrayList arrayList = new ArrayList();
                int childDirected = current.a;
                // Values outside -1..1 are logged and replaced by -1; for example, 5 logs a
                // warning and becomes -1.
                if (childDirected != -1 && childDirected != 0 && childDirected != 1) {
                    g_2.g("Invalid value passed to setTagForChildDirectedTreatment: " + childDirected);
                    childDirected = -1;
                }
                int underAge = current.b;
                // An invalid underAge is only logged, because the rebuilt configuration puts 0 in
                // that slot whatever was read.
                if (underAge != -1 && underAge != 0 && underAge != 1) {
                    g_2.g("Invalid value passed to setTagForUnderAgeOfConsent: " + underAge);
                }

                String maxRating = current.c;
                // Null or empty ratings become null. Only G, PG, T and MA are kept, so "X" is
                // logged and dropped.
                if (maxRating != null && !"".equals(maxRating)) {
                    if (!"G".equals(maxRating) && !"PG".equals(maxRating) && !"T".equals(maxRating) && !"MA".equals(maxRating)) {
                        g_2.g("Invalid value passed to setMaxAdContentRating: ".concat(maxRating));
                        maxRating = null;
                    }
                } else {
                    maxRating = null;
                }

                arrayList.clear();
                List list = current.d;
                if (list != null) {
                    // The list entries are copied into a new ArrayList, so the new configuration
                    // does not share the old list object.
                    arrayList.addAll(list);
                }
                l_2 updated = new l_2(childDirected, 0, maxRating, arrayList, 1);

                // apply the sanitized request configuration
                D0_2 configManager = D0_2.f();
                // The swap happens under lock d. The remote client gets the new configuration only
                // if it exists and the first or second field changed; for example, a previous (-1,
                // -1) against the new (-1, 0) is pushed because the second field differs.
                synchronized (configManager.d) {
                    l_2 previous = (l_2) configManager.g;
                    configManager.g = updated;
                    a0_2 client = (a0_2) configManager.f;
                    if (client != null && (previous.a != childDirected || previous.b != 0)) {
                        try {
                            client.Z2(new O0_2(updated));
                        } catch (RemoteException e) {
                            g_2.e("Unable to set request configuration parcel.", e);
                        }
                    }
                }

                ActivityRef activityRef = new ActivityRef(mainActivity);

                D0_2 manager = D0_2.f();
                synchronized (manager.a) {
                    // If initialization is already in progress, the listener is only queued and
                    // this call returns.
                    if (manager.b) {
                        ((ArrayList) manager.e).add(activityRef);
                        return;
                    }
                    // If initialization has already finished, d is called and the interstitial
                    // load is posted at once, matching what ActivityRef does on completion.
                    if (manager.c) {
                        manager.d();
                        Log.i("solvotor.galsania.MainActivity", "MobileAds initialized");
                        mainActivity.runOnUiThread(new MobileAdsInitTask(mainActivity, 1));
                        return;
                    }
                    // Otherwise the manager is marked in progress and the listener queued, and
                    // lock a is released before the remote setup under lock d.
                    manager.b = true;
                    ((ArrayList) manager.e).add(activityRef);
                }
                synchronized (manager.d) {
                    try {
                        // a(mainActivity) comes before the calls on f. A RemoteException anywhere
                        // in this block is logged, and the code still continues to X7.a and the
                        // choice of thread below.
                        manager.a(mainActivity);
                        ((a0_2) manager.f).g1(new mn(manager, 1));
                        ((a0_2) manager.f).J1(new fb());
                        l_2 config = (l_2) manager.g;
                        // The stored configuration is sent to the client only when either of its
                        // first two fields is not -1.
                        if (config.a != -1 || config.b != -1) {
                            try {
                                ((a0_2) manager.f).Z2(new O0_2(config));
                            } catch (RemoteException e) {
                                g_2.e("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        g_2.h("MobileAdsSettingManager initialization failed", e);
                    }
                    X7.a(mainActivity);
                    // Three paths: if v8.a and X7.S9 are both true, initialization runs on
                    // executor b_2.a; if instead v8.b and S9 are both true, it runs on executor
                    // b_2.b; otherwise p runs on the calling thread.
                    if (((Boolean) v8.a.r()).booleanValue()
                            && ((Boolean) r_2.d.c.a(X7.S9)).booleanValue()) {
                        g_2.b("Initializing on bg thread");
                        b_2.a.execute(new C0_2(manager, mainActivity, 0));
                    } else if (!((Boolean) v8.b.r()).booleanValue()
                            || !((Boolean) r_2.d.c.a(X7.S9)).booleanValue()) {
                        g_2.b("Initializing on calling thread");
                        manager.p(mainActivity);
                    } else {
                        b_2.b.execute(new C0_2(manager, mainActivity, 1));
                    }
                }
                return;
            default:
                // Mode 1 runs on the UI thread, posted by the completion path above or by
                // ActivityRef.
                this.activity.loadInterstitial();
                return;
        }
    }
}
