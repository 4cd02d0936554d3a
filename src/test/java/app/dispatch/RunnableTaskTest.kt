/*
 * Tests RunnableTask, which runs a kind-specific action against the object it is built with. Each
 * test builds a target, runs the task through go and checks the visible effect. Shadowing the main
 * looper lets tests advance posted work by exact amounts of time.
 */
package app.dispatch

import android.content.Intent
import android.os.*
import android.view.Menu
import android.widget.Toast
import androidx.lifecycle.*
import androidx.lifecycle.e.*
import app.component.*
import app.engine.EngineHolder
import app.executor.SerialExecutor
import app.host.*
import app.instances.*
import app.media.*
import app.player.*
import app.queue.*
import app.render.Renderer
import app.state.PendingCounter
import app.support.*
import app.sync.RefCountedResource
import app.tree.Node
import app.ui.*
import app.view.*
import app.webview.WebViewBridge
import app.work.WorkSession
import app.worker.Worker
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.q_2
import messaging.Messenger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration.ofMillis
import java.util.ArrayDeque

@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest {
    /**
     * Setup creates the menu once; kind 10 plus an idle main looper is expected to create it a
     * second time.
     */
    class MenuActivity : HostActivity() {
        var menus = 0
        override fun onCreateOptionsMenu(menu: Menu) = true.also { menus++ }
    }

    private fun go(p: Any, t: Int) = RunnableTask(p, t).run()
    private val main = shadowOf(Looper.getMainLooper())

    @Test fun prefsQueue() {
        val prefs = getApplication().getSharedPreferences("q", 0)
        // Kind 1 writes every queued string followed by the separator, so a and b store a;b;.
        go(PrefsQueue(prefs, "k", ";", ArrayDeque(listOf("a", "b"))), 1)
        assertEquals("a;b;", prefs.getString("k", null))
        go(PrefsQueue(prefs, "k", ";", ArrayDeque()), 1)
        assertEquals("", prefs.getString("k", null))
    }

    @Test fun taskQueue() {
        val q = TaskQueue()
        var n = 0
        // The first task counts and the second throws; kind 6 runs them in order and the error
        // escapes.
        q.pendingTasks += listOf(PendingTask { n++ }, PendingTask { error("x") })
        assertThrows(IllegalStateException::class.java) { go(q, 6) }
        assertEquals(1, n)
        assertEquals(1, q.pendingTasks.size)
        q.current = q.pendingTasks[0]
        go(q, 6) // a current task halts the drain, so nothing throws
    }

    @Test fun lifecycle() {
        fun v(a: Int, b: Int, c: Boolean) = v_2().also { it.a = a; it.b = b; it.c = c; go(it, 8) }
        assertEquals(listOf<e>(), v(0, 1, false).f.events)
        // a=1, b=0 gives ON_PAUSE alone with d false; all zero adds ON_STOP and sets d.
        v(1, 0, false).let { assertEquals(listOf(ON_PAUSE), it.f.events); assertFalse(it.d) }
        v(0, 0, false).let { assertEquals(listOf(ON_PAUSE, ON_STOP), it.f.events); assertTrue(it.d) }
        assertEquals(listOf(ON_STOP), v(0, 1, true).f.events)
    }

    @Test fun serialExecutor() {
        var n = 0
        val s = SerialExecutor { it.run() }
        s.tasks += listOf(Runnable { error("x") }, Runnable { n++ })
        // While running is already set, kind 9 leaves both tasks queued.
        s.running.set(true); go(s, 9)
        assertEquals(2, s.tasks.size)
        // Once cleared, both tasks run: n reaches 1 and the error from the first still comes out.
        s.running.set(false); assertThrows(IllegalStateException::class.java) { go(s, 9) }
        assertEquals(1, n)
    }

    @Test fun pendingAction() {
        var n = 0
        PendingAction { n++ }.let { go(it, 11); go(it, 11) }
        assertEquals(1, n)
    }

    @Test fun elapsed() {
        val f = StateFlags()
        val t = ElapsedTracker(StateHolder(f), 299999).also { go(it, 17) }
        assertFalse(f.expired)
        // Below 300000 ms nothing changes; at 300000 kind 17 sets expired and resets elapsedMs to
        // 0.
        t.elapsedMs = 300000; go(t, 17)
        assertTrue(f.expired)
        assertEquals(0L, t.elapsedMs)
    }

    @Test fun refCount() {
        var released = 0
        val r = object : RefCountedResource(2) { override fun release() { released++ } }
        // From a count of two, release runs once and the third call stores an
        // IllegalStateException in failure.
        repeat(3) { go(r, 19) }
        assertEquals(1, released)
        assertTrue(r.failure is IllegalStateException)
        r.closed = true
        go(r, 19)
        assertEquals(-1L, r.refCount)
    }

    @Test fun instanceCleanup() {
        val m = Messenger()
        val sent = mutableListOf<Any?>()
        m.setHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
            { msg: Any?, _: (Any?) -> Unit -> sent += msg })
        val im = InstanceManager(ApiHolder(InstanceManagerApi(m)), Handler(Looper.getMainLooper()), 1000)
        for (id in 5L..6L) im.addInstance(Any(), id)
        // Enqueuing the reference directly marks instance 5 collected without a garbage
        // collection; at 999 ms nothing is sent yet.
        im.instances[5]!!.enqueue(); main.idleFor(ofMillis(999))
        assertEquals(listOf<Any>(), sent)
        main.idleFor(ofMillis(1))
        // At 1000 ms the collected ids go out as one list, id 5 leaves both maps, and the task is
        // posted again.
        assertEquals(listOf(listOf(5L)), sent)
        assertFalse(5L in im.instances || 5L in im.strongInstances)
        assertTrue(im.handler.hasCallbacks(im.cleanupTask))
        im.stopped = true
        // Once stopped, a run sends nothing more and does not post itself again.
        im.instances[6]!!.enqueue(); main.idleFor(ofMillis(1000))
        assertEquals(1, sent.size)
        assertFalse(im.handler.hasCallbacks(im.cleanupTask))
    }

    @Test fun otherTags() {
        val log = mutableListOf<Any>()
        // One object implements each callback interface and logs every call, so the final log
        // shows the order in which kinds reach callbacks.
        val o = object : ViewEngine, OperationRunner, WebViewBridge, Renderer, Worker {
            override fun needsUpdate() = true
            override fun update() { log += "u" }
            override fun execute(operation: Operation?) { log += 7 }
            override fun invalidate() { log += 22 }
            override fun submit(task: Runnable) { task.run(); log += 14 }
        }
        // Kind 0 shows the toast, kind 2 completes the source, and kind 3 lowers pending from 2 to
        // 1.
        Toast.makeText(getApplication(), "t", 0).let { go(ToastHolder(it), 0); assertSame(it, ShadowToast.getLatestToast()) }
        assertTrue(TaskCompletionSource<Void?>().also { go(ServiceRequest(Intent(), it), 2) }.complete)
        assertEquals(1, PendingCounter(2).also { go(it, 3) }.pending)
        // Kind 4 refreshes the owner, not the node itself, logging 4.
        go(object : Node(object : Node(null) { override fun refresh() { log += 4 } }) { override fun refresh() {} }, 4)
        go(ViewOwner(o), 5)
        RunnableTask(o, object : Operation {}).run()
        assertEquals(2, Robolectric.buildActivity(MenuActivity::class.java).setup().get().also { go(it, 10); main.idle() }.menus)
        go(DeferredDispatcher().apply { deferred += Runnable { log += 12 } }, 12)
        assertEquals(1, FlutterJNI(false).also { go(EngineRef(EngineHolder(it)), 13) }.fontManagerPrefetches)
        go(WorkSession(o), 14)
        assertEquals(false, q_2().also { go(it, 15) }.fValue)
        // Kind 16 dispatches the created info with kind 1028 and index 15, then flushes the
        // notifier.
        go(object : EventSource({ log += "flush" }) {
            override fun createEventInfo() = "i"
            override fun dispatchEvent(info: Any, kind: Int, event: IndexedEvent) { log.add(listOf(info, kind, event.index)) }
        }, 16)
        go(o, 18)
        assertFalse(HandlerThread("h").apply { start(); go(this, 21); join(5000) }.isAlive)
        go(o, 22)
        // Kinds 5 and 18 both reach update, since needsUpdate returns true, and kind 22
        // invalidates last.
        assertEquals(listOf(4, "u", 7, 12, 14, listOf("i", 1028, 15), "flush", "u", 22), log)
    }
}
