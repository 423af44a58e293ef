// Stand-in for the Google Mobile Ads SDK: what the manager tells once it has
// initialised.
package r0;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(String status);
}
