// Stand-in for the deep equality helper of generated message classes.
package util;

import java.util.Objects;

public final class Equality {

    public static boolean deepEquals(Object first, Object second) {
        return Objects.deepEquals(first, second);
    }
}
