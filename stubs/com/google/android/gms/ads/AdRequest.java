// Stand-in for the Google Mobile Ads SDK: the ad request, built from its builder. It is k0.d_2 under the
// SDK's name, so one request serves both.
package com.google.android.gms.ads;

import k0.d_2;

import r0.y0_2;

import storage.SettingsPrefs;

public class AdRequest extends d_2 {
    public AdRequest(SettingsPrefs builder) {
        super(new y0_2(builder.number));
    }
}
