// Stand-in for Guava's ImmutableList.of.
package immutable;

public final class ReadOnlyList {

    public static ArrayBackedList of(Object item) {
        return new ArrayBackedList(new Object[]{item});
    }
}
