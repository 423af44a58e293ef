// Stand-in for the Google Mobile Ads SDK: the initialisation callback that the
// client keeps.
package com.google.android.gms.internal.ads;

import r0.D0_2;

public final class mn {
    public final D0_2 manager;
    public final int kind;

    public mn(D0_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
