// Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the events it is handed, in order.
package androidx.lifecycle

class LifecycleRegistry {
    @JvmField val events = ArrayList<e>()

    /**
     * Only records the event. LifecycleRegistry also moves its state and notifies observers.
     */
    fun e(event: e) {
        events.add(event)
    }
}
