// Stand-in for the Google Mobile Ads SDK: the request configuration: a child-directed tag, b under-age
// tag, c maximum content rating, d test device ids, e personalization state.
package k0;

import java.util.List;

public final class l_2 {
    public final int a, b, e;
    public final String c;
    public final List d;

    public l_2(int childDirected, int underAge, String maxRating, List testDeviceIds, int personalization) {
        this.a = childDirected;
        this.b = underAge;
        this.c = maxRating;
        this.d = testDeviceIds;
        this.e = personalization;
    }
}
