/*
 * Runnable that carries one ad load request and starts it when run. Each constructor fixes g: g is
 * 0 for the f_2-callback form, which has no ad unit id, and 1 for the ad-unit-id form with a vn
 * callback. run branches on g, and both constructors set k to 1.
 */
package D0;

import android.content.Context;

import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.y6;
import com.google.android.gms.internal.ads.zc;

import g0.f_2;

import k0.d_2;

import r0.y0_2;

public final class a_2 implements Runnable {
    public final int k;
    public final String i;
    public final Context h;
    public final d_2 j;
    public final Object l;
    public final int g;

    public a_2(Context context, d_2 adRequest, f_2 callback) {
        this.g = 0;
        this.h = context;
        this.k = 1;
        this.j = adRequest;
        this.i = null;
        this.l = callback;
    }

    public a_2(Context context, String adUnitId, d_2 adRequest, vn loadCallback) {
        this.g = 1;
        this.h = context;
        this.i = adUnitId;
        this.j = adRequest;
        this.k = 1;
        this.l = loadCallback;
    }

    @Override
    public final void run() {
        switch (this.g) {
            case 0:
                d_2 adRequest = this.j;
                // Here a null adRequest is accepted and passes null request data to wc.
                y0_2 requestData = adRequest == null ? null : adRequest.a;
                new wc(this.h, this.k, requestData, this.i).a((f_2) this.l);
                return;
            default:
                Context context = this.h;
                // k is the format passed to y6; both constructors set it to 1.
                int format = this.k;
                String adUnitId = this.i;
                d_2 adRequest2 = this.j;
                vn loadCallback = (vn) this.l;
                try {
                    new y6(context, adUnitId, adRequest2.a, format, loadCallback).a();
                    return;
                } catch (IllegalStateException e) {
                    zc.e(context).c("AppOpenAd.load", e);
                    return;
                }
        }
    }
}
