// Stand-in for the Google Mobile Ads SDK: a dialog's owner; g its context.
package u0;

import android.content.Context;

public class j_2 {
    public final Context g;

    public j_2(Context context) {
        this.g = context;
    }
}
