// Stand-in for the Google Mobile Ads SDK: the request data that an ad request carries.
package r0;

public final class y0_2 {
    /** The number of the builder that made the request. */
    public final int a;

    public y0_2(int builderNumber) {
        this.a = builderNumber;
    }
}
