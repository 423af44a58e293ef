// Stand-in for the Google Mobile Ads SDK: the initialisation run on a background executor.
package r0;

import android.content.Context;

public final class C0_2 implements Runnable {
    private final D0_2 manager;
    private final Context context;

    /** kind tells which executor runs it; both run the same initialisation. */
    public C0_2(D0_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.p(context);
    }
}
