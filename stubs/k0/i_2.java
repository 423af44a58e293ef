// Stand-in for the Google Mobile Ads SDK: the load error; c its message.
package k0;

public final class i_2 {
    public final String c;

    public i_2(String message) {
        this.c = message;
    }
}
