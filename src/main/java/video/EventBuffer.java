package video;

/**
 * The player's event queue under the name setUpVideoEventChannel gives it; the kind and flag are not stored.
 */
public final class EventBuffer extends events.EventQueue {

    /**
     * Both arguments are dropped, so the buffer starts empty with no sink.
     */
    public EventBuffer(int kind, boolean ended) {
    }
}
