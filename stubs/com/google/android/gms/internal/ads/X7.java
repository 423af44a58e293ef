// Stand-in for the Google Mobile Ads SDK: its flags; S9 (initialise on a background
// thread) is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

import v0.g_2;

public final class X7 {
    public static final v8 S9 = new v8(false);

    public static void a(Context context) {
        g_2.b("Flags loaded for " + context.getPackageName());
    }
}
