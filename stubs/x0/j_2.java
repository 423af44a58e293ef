// Stand-in for the Google Mobile Ads SDK: the mediation listener.
package x0;

public interface j_2 {
}
