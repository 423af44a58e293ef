// Stand-in for a support library view's saved state, under the name the files use.
package h;

import android.os.Parcel;
import android.os.Parcelable;

import D.b_2;
import D.c_2;

public class C0_2 extends c_2 {
    public static final Parcelable.Creator CREATOR = new b_2(1);

    public C0_2(Parcel source, ClassLoader loader) {
        super(source.readParcelable(loader));
    }
}
