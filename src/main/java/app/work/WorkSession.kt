package app.work

import app.cleanup.CleanupHandle
import app.worker.Worker

// A session of work submitted to its worker.
class WorkSession(val worker: Worker) : CleanupHandle
