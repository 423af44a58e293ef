// Stand-in for the Google Mobile Ads SDK: the interstitial load callback: b failed, d loaded.
package w0;

import k0.i_2;

public abstract class b_2 {
    public abstract void b(i_2 adError);

    public abstract void d(Object interstitialAd);
}
