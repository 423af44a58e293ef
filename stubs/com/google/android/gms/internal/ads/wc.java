// Stand-in for the Google Mobile Ads SDK: the query-info generator. The query info
// is built from the package, the format, the request's builder number and the ad unit id.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g0.f_2;

import r0.y0_2;

public final class wc {
    private final Context context;
    private final int format;
    private final y0_2 requestData;
    private final String adUnitId;

    public wc(Context context, int format, y0_2 requestData, String adUnitId) {
        this.context = context;
        this.format = format;
        this.requestData = requestData;
        this.adUnitId = adUnitId;
    }

    public void a(f_2 callback) {
        callback.b(context.getPackageName() + ";format=" + format
                + ";request=" + (requestData == null ? "none" : String.valueOf(requestData.a))
                + ";adUnit=" + adUnitId);
    }
}
