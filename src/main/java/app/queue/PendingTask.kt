package app.queue

// A task waiting in a TaskQueue.
class PendingTask(val runnable: Runnable)
