// Stand-in for the Google Mobile Ads SDK: the mediation adapter base.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
