// Stand-in for the Google Mobile Ads SDK: the loaded interstitial. An ad shows once: it
// tells the attached full-screen callback shown and then dismissed, and a second show failed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import k0.p_2;

import r0.J_2;

public final class xa extends w0.a_2 {
    public final J_2 c = new J_2();
    private boolean shown = false;

    @Override
    public void show(Activity activity) {
        p_2 callback = c.callback == null ? null : c.callback.a;
        if (callback == null) return;
        if (shown) {
            callback.c();
            return;
        }
        shown = true;
        callback.e();
        callback.a();
    }
}
