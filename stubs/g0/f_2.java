// Stand-in for the Google Mobile Ads SDK: the query-info callback; b gets the generated query info.
package g0;

public abstract class f_2 {
    public abstract void b(String queryInfo);
}
