// Stand-in for the Google Mobile Ads SDK: a switch read through r(); both are off.
package com.google.android.gms.internal.ads;

public final class v8 {
    public static final v8 a = new v8(false), b = new v8(false);

    private final Boolean value;

    public v8(boolean value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
