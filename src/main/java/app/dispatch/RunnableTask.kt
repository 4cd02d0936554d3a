/*
 * Runs one of many small jobs on an untyped payload, with the integer tag picking both the job and
 * the type the payload is cast to; a wrong pairing fails with ClassCastException when run()
 * executes, not at construction. Some jobs re-enqueue a new RunnableTask, either to drain a queue
 * one item per pass or to hand work to another executor. The last branch catches every tag not
 * listed, so any unknown value is treated as an instance manager's periodic cleanup.
 */
package app.dispatch

import app.support.MessageChannel
import app.support.PrefsQueue
import app.support.ServiceRequest

import app.state.PendingCounter

import app.collections.Lists

import app.ui.ToastHolder
import app.ui.EngineRef

import app.queue.TaskQueue

import app.host.Operation
import app.host.OperationRunner
import app.host.HostActivity

import android.os.HandlerThread
import android.util.Log

import androidx.lifecycle.v_2

import app.executor.SerialExecutor

import app.component.DeferredDispatcher
import app.component.PendingAction

import io.flutter.plugin.platform.q_2

import app.webview.WebViewBridge

import app.channel.MessageCodec

import app.player.ElapsedTracker

import app.tree.Node

import app.view.ViewOwner

import app.engine.EngineHolder

import app.work.WorkSession

import app.media.EventSource
import app.media.IndexedEvent

import app.sync.RefCountedResource

import app.cleanup.CleanupHandle

import app.render.Renderer

import app.instances.InstanceManager
import app.instances.InstanceManagerApi

import app.callbacks.IdCallback

import app.reply.ReplyHandler

// Runs one of several small jobs on the payload, chosen by the tag.
class RunnableTask(val payload: Any,
                   val tag: Int) : Runnable {
    /**
     * The operation argument is ignored; this only fixes the tag at 7, which later calls
     * execute(null) on the runner.
     */
    constructor(payload : OperationRunner, extra: Operation) : this(payload, tag = 7)
    override fun run() {
        when (tag) {
            0 -> {
                val holder = payload as ToastHolder
                holder.toast?.show()
            }
            1 -> {
                val prefsQueue = payload as PrefsQueue
                // Holding the queue's monitor keeps the list from changing while it is joined and
                // written.
                synchronized(prefsQueue.queue) {
                    val editor = prefsQueue.preferences.edit()
                    val key = prefsQueue.key
                    val joined = StringBuilder()
                    // A separator follows every element, including the last, so the elements a and
                    // b with separator "," are stored as "a,b,". An empty queue stores an empty
                    // string.
                    for (element in prefsQueue.queue) {
                        joined.append(element)
                        joined.append(prefsQueue.separator)
                    }
                    // commit() writes synchronously on this thread rather than in the background.
                    editor.putString(key, joined.toString()).commit()
                }
            }
            2 -> {
                val request = payload as ServiceRequest
                Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " finishing.")
                // trySetResult only completes the task if nothing has completed it already, so a
                // late normal finish and this timeout cannot both set it.
                request.completion.trySetResult(null)
            }
            3 -> {
                val counter = payload as PendingCounter
                counter.pending--
            }
            4 -> {
                val node = payload as Node
                (node.owner as Node).refresh()
            }
            5 -> {
                val viewOwner = payload as ViewOwner
                val engine = viewOwner.target
                if (engine.needsUpdate()) {
                    engine.update()
                }
            }
            6 -> {
                val queue = payload as TaskQueue
                // The loop runs each task before removing it, and stops once current becomes
                // non-null. With three pending tasks, if the first one sets current, only that one
                // runs and is removed.
                while (queue.pendingTasks.isNotEmpty() && queue.current == null) {
                    queue.pendingTasks[0].runnable.run()
                    queue.pendingTasks.removeAt(0)
                }
            }
            7 -> {
                val runner = payload as OperationRunner
                runner.execute(null)
            }
            8 -> {
                val owner = payload as v_2
                val lifecycle = owner.f
                // ON_PAUSE is sent only when b is zero, and ON_STOP only when a is zero and c was
                // set, either here or earlier, so the stop never goes out before the pause.
                if (owner.b == 0) {
                    owner.c = true
                    lifecycle.e(androidx.lifecycle.e.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    lifecycle.e(androidx.lifecycle.e.ON_STOP)
                    owner.d = true
                }
            }
            9 -> {
                val serial = payload as SerialExecutor
                val executor = serial.executor
                val tasks = serial.tasks
                val isExecuting = serial.running
                // The flag lets only one caller drain at a time; a caller that loses the race
                // returns without running anything.
                if (isExecuting.compareAndSet(false, true)) {
                    try {
                        // Exactly one task runs per pass.
                        tasks.poll()?.run()
                    } finally {
                        isExecuting.set(false)
                        // The flag is cleared before rescheduling, so the follow-up task can claim
                        // it. With three queued tasks, this yields three separate executor
                        // submissions.
                        if (!tasks.isEmpty()) {
                            executor.execute(RunnableTask(serial, 9))
                        }
                    }
                }
            }
            10 -> {
                val activity = payload as HostActivity
                activity.invalidateOptionsMenu()
            }
            11 -> {
                val pending = payload as PendingAction
                pending.action?.run()
                // Clearing the action after it runs makes a second run of this task do nothing.
                pending.action = null
            }
            12 -> {
                DeferredDispatcher.dispatch(payload as DeferredDispatcher)
            }
            13 -> {
                val engineRef = payload as EngineRef
                (engineRef.engine as EngineHolder).flutterJni.prefetchDefaultFontManager()
            }
            14 -> {
                val session = payload as WorkSession
                session.worker.submit(
                    RunnableTask(session, 20)
                )
            }
            15 -> {
                val views = payload as q_2
                views.f(false)
            }
            16 -> {
                val source = payload as EventSource
                source.dispatchEvent(source.createEventInfo(), 1028, IndexedEvent(15))
                source.notifier.flush()
            }
            17 -> {
                val tracker = payload as ElapsedTracker
                // Nothing changes below the threshold. At 300000 or more the state is flagged
                // expired and the count restarts from zero.
                if (tracker.elapsedMs >= 300000L) {
                    tracker.holder.state.expired = true
                    tracker.elapsedMs = 0L
                }
            }
            18 -> {
                val bridge = payload as WebViewBridge
                bridge.update()
            }
            19 -> {
                val resource = payload as RefCountedResource
                val lock = resource.lock
                synchronized(lock) {
                    // Once the resource is closed, further decrements are ignored.
                    if (!resource.closed) {
                        resource.refCount--
                        if (resource.refCount <= 0L) {
                            // Reaching exactly zero releases the resource. Going below zero, for
                            // example a count of 0 decremented to -1, records an
                            // IllegalStateException as the failure and does not release.
                            if (resource.refCount < 0L) {
                                val err = IllegalStateException()
                                synchronized(resource.lock) { resource.failure = err }
                            } else {
                                resource.release()
                            }
                        }
                    }
                }
            }
            20 -> {
                // only checks the payload's type
                payload as CleanupHandle
            }
            21 -> {
                val thread = payload as HandlerThread
                thread.quit()
            }
            22 -> {
                val renderer = payload as Renderer
                renderer.invalidate()
            }
            else -> {
                // The manager's stopped flag ends this loop: once it is set, no cleanup is
                // reposted.
                val manager = payload as InstanceManager
                if (!manager.stopped) {
                    var ref = manager.referenceQueue.poll()
                    while (ref != null) {
                        // Only references the manager still maps to an identifier are acted on;
                        // the rest are simply dropped from the queue.
                        val identifier = manager.referenceIds.remove(ref)
                        if (identifier != null) {
                            manager.instances.remove(identifier)
                            manager.strongInstances.remove(identifier)
                            val callback = IdCallback(1, identifier)
                            val api = manager.apiHolder.api
                            val codec = InstanceManagerApi.codecProvider.get() as MessageCodec
                            // For each removed identifier, a one-element list holding it is sent
                            // over the channel.
                            MessageChannel(
                                api.messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                codec,
                                null
                            ).send(Lists.listOf(identifier), ReplyHandler(callback, 8))
                        }
                        ref = manager.referenceQueue.poll()
                    }
                    // The task reposts itself after the interval, so cleanup repeats until the
                    // manager is stopped.
                    manager.handler.postDelayed(manager.cleanupTask, manager.cleanupIntervalMs)
                }
            }
        }
    }
}
