// Stand-in for the Google Mobile Ads SDK: the mediation listener that forwards to
// its remote side h.
package com.google.android.gms.internal.ads;

import x0.j_2;

public final class It implements j_2 {
    public final Object h;

    public It(mb remote) {
        this.h = remote;
    }
}
