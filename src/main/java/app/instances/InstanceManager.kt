/*
 * Holds each added instance both weakly, through a reference registered on referenceQueue, and
 * strongly, under its identifier. Construction posts cleanupTask on the handler to run once the
 * interval has passed.
 */
package app.instances

import android.os.Handler
import app.dispatch.RunnableTask
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

// Keeps instances by identifier and, every interval, tells the Dart side which ones were collected.
class InstanceManager(val apiHolder: ApiHolder, val handler: Handler, val cleanupIntervalMs: Long) {
    var stopped = false
    val referenceQueue = ReferenceQueue<Any>()
    val referenceIds = HashMap<Reference<*>, Long>()
    val instances = HashMap<Long, WeakReference<Any>>()
    val strongInstances = HashMap<Long, Any>()
    val cleanupTask: Runnable = RunnableTask(this, -1)

    init {
        handler.postDelayed(cleanupTask, cleanupIntervalMs)
    }

    fun addInstance(instance: Any, id: Long) {
        val ref = WeakReference(instance, referenceQueue)
        // referenceIds maps an enqueued reference back to its identifier, since a collected
        // reference no longer reaches its instance.
        referenceIds[ref] = id
        instances[id] = ref
        strongInstances[id] = instance
    }
}
