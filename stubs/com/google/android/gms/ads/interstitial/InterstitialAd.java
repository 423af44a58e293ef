// Stand-in for the Google Mobile Ads SDK: the interstitial ad. There is no network: load hands
// back an ad for any ad unit id it is given, and an error for an empty one.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.xa;

import k0.i_2;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, w0.b_2 loadCallback) {
        // Answers at once without network, unlike the SDK, which loads asynchronously.
        if (adUnitId == null || adUnitId.isEmpty()) loadCallback.b(new i_2("Invalid ad unit ID."));
        else loadCallback.d(new xa());
    }

    public abstract void show(Activity activity);
}
