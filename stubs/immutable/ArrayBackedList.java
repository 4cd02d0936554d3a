// Stand-in for Guava's array-backed ImmutableList.
package immutable;

public final class ArrayBackedList {

    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);

    private final Object[] items;
    public final int size;

    public ArrayBackedList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
