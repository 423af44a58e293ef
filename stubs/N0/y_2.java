// Stand-in for the Google Mobile Ads SDK: its thread checks.
package N0;

import android.os.Looper;

public final class y_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
