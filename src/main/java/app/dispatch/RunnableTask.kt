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

import android.content.SharedPreferences
import android.os.HandlerThread
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.v_2

import app.executor.SerialExecutor

import app.component.DeferredDispatcher
import app.component.PendingAction

import io.flutter.plugin.platform.q_2

import app.webview.WebViewBridge

import java.util.ArrayDeque

import app.channel.MessageCodec

import app.player.ElapsedTracker
import app.player.StateFlags

import app.tree.Node

import app.view.ViewOwner

import app.engine.EngineHolder

import app.work.WorkSession

import app.worker.Worker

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
     * Pairs the runner with tag 7; the operation argument is not stored.
     */
    constructor(payload : OperationRunner, extra: Operation) : this(payload, tag = 7)
    override fun run() {
        when (tag) {
            0 -> {
                val payload0 = payload as ToastHolder
                val toast = payload0.toast as Toast?
                toast?.show()
            }
            1 -> {
                val task0 = payload as PrefsQueue
                // Holding the queue's lock while joining keeps other writers from changing it
                // mid-iteration; commit writes synchronously before the lock is released.
                synchronized(task0.queue as ArrayDeque<*>) {
                    val editor = (task0.preferences as SharedPreferences).edit()
                    val key = task0.key as String
                    val builder0 = StringBuilder()
                    // Every element, including the last, is followed by the separator, so an empty
                    // queue stores an empty string.
                    for (elem0: String in task0.queue as ArrayDeque<String>) {
                        builder0.append(elem0)
                        builder0.append(task0.separator as String)
                    }
                    editor.putString(key, builder0.toString()).commit()
                }
            }
            2 -> {
                val task0 = payload as ServiceRequest
                Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + task0.intent.action + " finishing.")
                // trySetResult does nothing if the completion was already set, so a late finish by
                // the service is harmless.
                task0.completion.trySetResult(null)
            }
            3 -> {
                val task0 = payload as PendingCounter
                task0.pending--
            }
            4 -> {
                val task0 = payload as Node
                (task0.owner as Node).refresh()
            }
            5 -> {
                val task0 = payload as ViewOwner
                val engine = task0.target
                if (engine.needsUpdate()) {
                    engine.update()
                }
            }
            6 -> {
                val task0 = payload as TaskQueue
                // Stops as soon as a task becomes current, so a pending task that starts its own
                // work halts the drain; each entry is removed only after its runnable returns, so
                // a throw leaves it queued.
                while (task0.pendingTasks.isNotEmpty() && task0.current == null) {
                    task0.pendingTasks[0].runnable.run()
                    task0.pendingTasks.removeAt(0)
                }
            }
            7 -> {
                val task0 = payload as OperationRunner
                task0.execute(null)
            }
            8 -> {
                val task0 = payload as v_2
                val lifecycle = task0.f
                // Pause is sent only when the count in b is zero, and stop follows only once a is
                // zero and pause was already sent, keeping ON_PAUSE before ON_STOP.
                if (task0.b == 0) {
                    task0.c = true
                    lifecycle.e(androidx.lifecycle.e.ON_PAUSE)
                }
                if (task0.a == 0 && task0.c) {
                    lifecycle.e(androidx.lifecycle.e.ON_STOP)
                    task0.d = true
                }
            }
            9 -> {
                val task0 = payload as SerialExecutor
                val executor = task0.executor
                val tasks = task0.tasks
                val isExecuting = task0.running
                // Only one dispatch runs a task at a time; a dispatch that loses the
                // compare-and-set does nothing and relies on the running one to reschedule.
                if (isExecuting.compareAndSet(false, true)) {
                    try {
                        tasks.poll()?.run()
                    } finally {
                        isExecuting.set(false)
                        if (!tasks.isEmpty()) {
                            executor.execute(RunnableTask(task0, 9))
                        }
                    }
                }
            }
            10 -> {
                val task0 = payload as HostActivity
                task0.invalidateOptionsMenu()
            }
            11 -> {
                val task0 = payload as PendingAction
                // The action runs at most once; clearing it afterwards makes a second run a no-op.
                task0.action?.run()
                task0.action = null
            }
            12 -> {
                DeferredDispatcher.dispatch(payload as DeferredDispatcher)
            }
            13 -> {
                val task0 = payload as EngineRef
                val ctx = (task0.engine as EngineHolder).flutterJni
                ctx.prefetchDefaultFontManager()
            }
            14 -> {
                val task0 = payload as WorkSession
                (task0.worker as Worker).submit(
                    RunnableTask(task0, 20)
                )
            }
            15 -> {
                val task0 = payload as q_2
                task0.f(false)
            }
            16 -> {
                val task0 = payload as EventSource
                task0.dispatchEvent(task0.createEventInfo(), 1028, IndexedEvent(15))
                task0.notifier.flush()
            }
            17 -> {
                val task0 = payload as ElapsedTracker
                val elap = task0.elapsedMs
                // Five minutes is 300000 ms; reaching it marks the state expired and restarts the
                // count from zero.
                if (elap >= 300000L) {
                    (task0.holder.state as StateFlags).expired = true
                    task0.elapsedMs = 0L
                }
            }
            18 -> {
                val task0 = payload as WebViewBridge
                task0.update()
            }
            19 -> {
                val task0 = payload as RefCountedResource
                val lock = task0.lock
                synchronized(lock) {
                    // A closed resource is left untouched, so extra releases after close neither
                    // go negative nor release twice.
                    if (!task0.closed) {
                        task0.refCount--
                        if (task0.refCount <= 0L) {
                            // Going below zero means more releases than acquires; the error is
                            // recorded rather than thrown and release is skipped.
                            if (task0.refCount < 0L) {
                                val err = IllegalStateException()
                                synchronized(task0.lock) { task0.failure = err }
                            } else {
                                task0.release()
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
                val task0 = payload as HandlerThread
                task0.quit()
            }
            22 -> {
                val task0 = payload as Renderer
                task0.invalidate()
            }
            else -> {
                // Any tag not listed above, including negative ones, lands here, so the payload
                // must then be an InstanceManager or the cast throws.
                val task0 = payload as InstanceManager
                if (!task0.stopped) {
                    var ref = task0.referenceQueue.poll()
                    while (ref != null) {
                        // Each collected reference is mapped back to its identifier; an entry
                        // already removed yields null and sends no message.
                        val identifier = task0.referenceIds.remove(ref)
                        if (identifier != null) {
                            task0.instances.remove(identifier)
                            task0.strongInstances.remove(identifier)
                            val callback = IdCallback(1, identifier)
                            val api = task0.apiHolder.api as InstanceManagerApi
                            val codec = InstanceManagerApi.codecProvider.get() as MessageCodec
                            MessageChannel(
                                api.messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                codec,
                                null
                            ).send(Lists.listOf(identifier), ReplyHandler(callback, 8))
                        }
                        ref = task0.referenceQueue.poll()
                    }
                    // Polling repeats only while not stopped; once stopped, no further cleanup is
                    // posted.
                    task0.handler.postDelayed(task0.cleanupTask, task0.cleanupIntervalMs)
                }
            }
        }
    }
}
