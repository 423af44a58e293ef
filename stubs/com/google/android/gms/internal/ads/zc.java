// Stand-in for the Google Mobile Ads SDK: its exception reporter; it logs the report.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zc {
    private static final zc instance = new zc();

    public static zc e(Context context) {
        return instance;
    }

    public void c(String where, Throwable t) {
        Log.e("Ads", "Exception in " + where, t);
    }
}
