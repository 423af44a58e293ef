/*
 * Checks the b_2 creator in its three kinds, picked by its int argument, by writing states to a
 * parcel and reading them back. It also checks that the random source is the calling thread's
 * ThreadLocalRandom.
 */
package D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import h.C0_2;
import h.N0_2;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rng.ThreadLocalRandomSource;

/** The saved-state creator and the thread-local random source. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    private static Parcel written(c_2 state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets the creator read from the
        // start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void theCreatorBuildsEachKindAndRefusesNestedStateForTheEmptyOne() {
        ClassLoader loader = getClass().getClassLoader();
        // Kind 0 must return the shared h instance itself, with or without a loader.
        assertSame(c_2.h, new b_2(0).createFromParcel(written(c_2.h)));
        assertSame(c_2.h, new b_2(0).createFromParcel(written(c_2.h), loader));
        Bundle nested = new Bundle();
        nested.putInt("volume", 7);
        // Kind 0 refuses a state that holds a nested Bundle.
        assertThrows(IllegalStateException.class, () -> new b_2(0).createFromParcel(written(new c_2(nested))));

        // A parcel hands the states on through their creators.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable((C0_2) new b_2(1).createFromParcel(written(new c_2(nested)), loader), 0);
        parcel.setDataPosition(0);
        C0_2 state = parcel.readParcelable(loader, C0_2.class);
        assertEquals(7, ((Bundle) state.a).getInt("volume"));
        assertTrue(new b_2(2).createFromParcel(written(new c_2(nested))) instanceof N0_2);

        // Each kind's newArray must return its own array type, or these casts throw
        // ClassCastException.
        assertEquals(3, ((c_2[]) new b_2(0).newArray(3)).length);
        assertEquals(2, ((C0_2[]) new b_2(1).newArray(2)).length);
        assertEquals(1, ((N0_2[]) new b_2(2).newArray(1)).length);
    }

    @Test
    public void theRandomSourceIsTheCallingThreadsOwn() {
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomSource().getImpl());
    }
}
