// Stand-in for AndroidX collection's SimpleArrayMap.
package cache;

import java.util.HashMap;

public final class SizedMap extends HashMap<Object, Object> {
    public SizedMap(int capacity) {
        super(capacity);
    }
}
