package events;

import java.util.ArrayList;

import streams.EventSink;

/**
 * Player events wait in pending until the Dart side listens; flush then hands them to its sink in order.
 */
public class EventQueue {

    public final ArrayList<Object> pending = new ArrayList<>();
    public EventSink sink;

    public void flush() {
        // With no listener, events stay pending in order until a sink arrives.
        if (sink == null) {
            return;
        }
        for (Object event : pending) {
            sink.success(event);
        }
        // Cleared only after every event is sent, so if the sink throws, all stay and the sent
        // ones go again.
        pending.clear();
    }
}
