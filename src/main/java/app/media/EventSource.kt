package app.media

import java.io.Flushable

// Sends events to its listeners; the behaviour belongs to whoever hands it in.
abstract class EventSource(val notifier: Flushable) {
    abstract fun createEventInfo(): Any
    /**
     * The test's source gets the value createEventInfo returned as info.
     */
    abstract fun dispatchEvent(info: Any, kind: Int, event: IndexedEvent)
}
