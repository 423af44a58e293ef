// Stand-in for the Google Mobile Ads SDK: the request configuration as the client gets it.
package r0;

import k0.l_2;

public final class O0_2 {
    public final l_2 a;

    public O0_2(l_2 configuration) {
        this.a = configuration;
    }
}
