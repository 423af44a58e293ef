// Stand-in for the Google Mobile Ads SDK: the loaded interstitial as the load callback gets it.
package w0;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class a_2 extends InterstitialAd {
}
