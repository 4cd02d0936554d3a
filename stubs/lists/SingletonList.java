// Stand-in for Kotlin's listOf with one element.
package lists;

import java.util.Collections;
import java.util.List;

public final class SingletonList {

    public static List of(Object item) {
        return Collections.singletonList(item);
    }
}
