// Stand-in for the Google Mobile Ads SDK: the app-open ad's load callback.
package com.google.android.gms.internal.ads;

public abstract class vn {
}
