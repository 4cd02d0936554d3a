// Stand-in for the enum helper that carries an enum as an int from 1 (0 is null).
package enums;

public final class EnumValues {

    /** The carried values of an enum with count constants: 1 to count. */
    public static int[] ordinals(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The enum's ordinal: a carried 1 is ordinal 0. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
