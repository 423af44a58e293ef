// Stand-in for the Google Mobile Ads SDK: the initialisation callback handed to the client. The
// manager (r0.D0_2) tells its queued listeners itself.
package com.google.android.gms.internal.ads;

import r0.D0_2;

public final class mn {
    public mn(D0_2 manager, int kind) {
    }
}
