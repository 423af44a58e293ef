/*
 * Builds parcelable objects of one of three types, picked by the integer a. Kind 0 returns the
 * shared c_2.h instance, kind 1 builds C0_2, and any other value builds N0_2. Both
 * createFromParcel overloads use the same switch and differ only in the class loader they pass on:
 * null in one, the caller's loader in the other.
 */
package D;

import android.os.Parcel;
import android.os.Parcelable;

import h.C0_2;
import h.N0_2;

public final class b_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.a) {
            case 0:
                // Kind 0 accepts only a parcel whose superState parcelable reads back as null; a
                // non-null one throws instead of returning the shared instance.
                if (source.readParcelable(null) == null) {
                    return c_2.h;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new C0_2(source, null);
            default:
                return new N0_2(source, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (this.a) {
            case 0:
                if (source.readParcelable(loader) == null) {
                    return c_2.h;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new C0_2(source, loader);
            default:
                return new N0_2(source, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.a) {
            case 0:
                // newArray uses the same kind mapping, so array element types match what
                // createFromParcel returns for that kind.
                return new c_2[size];
            case 1:
                return new C0_2[size];
            default:
                return new N0_2[size];
        }
    }

    public b_2(int kind) {
        this.a = kind;
    }
}
