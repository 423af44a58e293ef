// Stand-in for the Google Mobile Ads SDK: its log.
package v0;

import android.util.Log;

public final class g_2 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
