// Stand-in for the Google Mobile Ads SDK: its utilities.
package u0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class E_2 {
    /**
     * Opens the page.
     */
    public static void q(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
