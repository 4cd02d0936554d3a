// Stand-in for the video engine's Assertions.checkState.
package checks;

public final class StateChecks {

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
