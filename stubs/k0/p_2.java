// Stand-in for the Google Mobile Ads SDK: the full-screen callback: a dismissed, c failed to show, e shown.
package k0;

public abstract class p_2 {
    public abstract void a();

    public abstract void c();

    public abstract void e();
}
