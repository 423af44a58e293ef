// Stand-in for the Kotlin runtime's platform random base class, under the name the files use.
package random;

import java.util.Random;

public abstract class RandomBase {
    public abstract Random random();
}
