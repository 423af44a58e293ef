// Stand-in for the support library's permission helper, under the name the files use.
package compat;

import android.app.Activity;

public final class PermissionRequester {
    /**
     * Asks the system through the activity, which then gets onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike ActivityCompat.
        activity.requestPermissions(permissions, requestCode);
    }
}
