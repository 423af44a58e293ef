// Stand-in for the Google Mobile Ads SDK: the holder of its shared utilities; c the utilities.
package q0;

import u0.E_2;

public final class i_2 {
    public static final i_2 A = new i_2();
    public final E_2 c = new E_2();
}
