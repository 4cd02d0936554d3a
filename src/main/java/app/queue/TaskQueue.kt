package app.queue

// Tasks waiting to run, and the one running now (if any).
class TaskQueue {
    val pendingTasks = ArrayList<PendingTask>()
    /**
     * While set, a drain of pendingTasks stops and runs nothing.
     */
    var current: PendingTask? = null
}
