// Stand-in for Kotlin's listOf over an array.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListBuilder {

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
