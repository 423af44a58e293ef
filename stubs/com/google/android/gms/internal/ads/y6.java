// Stand-in for the Google Mobile Ads SDK: the app-open ad loader. There is no
// network: it logs the load, and refuses an empty ad unit id.
package com.google.android.gms.internal.ads;

import android.content.Context;

import r0.y0_2;

import v0.g_2;

public final class y6 {
    private final String adUnitId;
    private final int format;

    public y6(Context context, String adUnitId, y0_2 requestData, int format, vn loadCallback) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void a() {
        if (adUnitId == null || adUnitId.isEmpty()) throw new IllegalStateException("The ad unit ID must not be empty.");
        // Only logs, never calling loadCallback; the SDK loads the ad.
        g_2.b("Loading app-open ad " + adUnitId + " in format " + format);
    }
}
