package app.executor

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// Runs its tasks one at a time on the executor.
class SerialExecutor(val executor: Executor) {
    val tasks = ConcurrentLinkedQueue<Runnable>()
    /**
     * While true, a drain started on this executor runs nothing, and its tasks stay queued.
     */
    val running = AtomicBoolean(false)
}
