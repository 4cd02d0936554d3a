package app.component

// Keeps actions deferred until it is dispatched.
class DeferredDispatcher {
    val deferred = ArrayList<Runnable>()

    companion object {
        // Runs each deferred action once, in order; they are taken out first, so a second dispatch runs nothing.
        fun dispatch(dispatcher: DeferredDispatcher) {
            // Copying first lets an action defer new ones, which then wait for the next dispatch.
            val actions = ArrayList(dispatcher.deferred)
            dispatcher.deferred.clear()
            actions.forEach { it.run() }
        }
    }
}
