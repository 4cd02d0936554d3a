// Stand-in for the video engine's ListenerSet: the listeners that the host's reports go to.
package events;

import java.util.ArrayList;

public final class ListenerSet {

    public final ArrayList<Object> listeners = new ArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }
}
