// Stand-in for the Google Mobile Ads SDK: what a dialog button tells.
package u0;

public interface h_2 {
    void b();
}
