// Stand-in for the Google Mobile Ads SDK: the one manager of the initialisation. a and d are its
// locks, b initialising, c initialised, e the queued listeners, f the client, g the request
// configuration.
package r0;

import android.content.Context;

import java.util.ArrayList;

import k0.l_2;

import v0.g_2;

public final class D0_2 {
    private static final D0_2 instance = new D0_2();

    public final Object a = new Object(), d = new Object();
    public boolean b = false, c = false;
    public final Object e = new ArrayList();
    public Object f = null;
    public Object g = new l_2(-1, -1, null, new ArrayList(), 1);

    public static D0_2 f() {
        return instance;
    }

    public void a(Context context) {
        if (f == null) f = new a0_2();
    }

    public String d() {
        synchronized (a) {
            return c ? "READY" : "NOT_READY";
        }
    }

    /**
     * Initialises, then tells each queued listener once.
     */
    public void p(Context context) {
        g_2.b("MobileAds initialising for " + context.getPackageName());
        ArrayList queued;
        synchronized (a) {
            b = false;
            c = true;
            queued = new ArrayList((ArrayList) e);
            ((ArrayList) e).clear();
        }
        for (Object listener : queued) ((OnInitializationCompleteListener) listener).onInitializationComplete(d());
    }
}
