package app.worker

// Runs submitted tasks; the behaviour belongs to whoever hands it in.
interface Worker {
    /**
     * The worker picks the thread, and running the task inline is allowed.
     */
    fun submit(task: Runnable)
}
