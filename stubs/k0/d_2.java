// Stand-in for the Google Mobile Ads SDK: the ad request under the SDK's name; a its request data.
package k0;

import r0.y0_2;

public class d_2 {
    public final y0_2 a;

    public d_2(y0_2 requestData) {
        this.a = requestData;
    }
}
