// Stand-in for AndroidX collection's ArraySet.
package cache;

import java.util.HashSet;

public final class SizedSet extends HashSet<Object> {
}
