// Stand-in for the Google Mobile Ads SDK: the full-screen callback as the remote side holds it.
package r0;

import k0.p_2;

public final class s_2 {
    public final p_2 a;

    public s_2(p_2 callback) {
        this.a = callback;
    }
}
