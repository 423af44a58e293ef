// Stand-in for the support library's base saved state, under the name the files use: a parcelable
// that carries a nested state.
package D;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    /** The empty state: no nested state. */
    public static final c_2 h = new c_2(null);
    public static final Parcelable.Creator CREATOR = new b_2(0);

    public final Parcelable a;

    /**
     * Null is accepted here; AndroidX AbsSavedState's constructor throws IllegalArgumentException
     * on null.
     */
    public c_2(Parcelable nested) {
        this.a = nested;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
    }
}
