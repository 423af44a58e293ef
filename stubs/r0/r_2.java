// Stand-in for the Google Mobile Ads SDK: the holder of the flag values; c.a(flag) gives a flag's value.
package r0;

import com.google.android.gms.internal.ads.v8;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(v8 flag) {
            return flag.r();
        }
    }
}
