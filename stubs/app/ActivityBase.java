// Stand-in for the support library's activity base class, under the name the files use.
package app;

import android.app.Activity;

public class ActivityBase extends Activity {
    /**
     * A permission request carries its code in the lower 16 bits; any other code is refused.
     */
    public static void validateRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0)
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
    }
}
