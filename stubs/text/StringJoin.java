// Stand-in for the string builder helper that appends a value and a suffix.
package text;

public final class StringJoin {

    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
