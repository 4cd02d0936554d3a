/*
 * Tests DispatchRunnable, which runs the call its kind selects on its two arguments. go builds and
 * runs one; tcs passes a fresh TaskCompletionSource as the second argument and returns it, so its
 * result or exception can be checked. Kinds with branches get their own tests; the last test
 * checks that each remaining kind reaches its call.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.SettableFuture
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private fun go(t: Int, a: Any?, b: Any?) = DispatchRunnable(t, a, b).run()
    private fun tcs(t: Int, a: Any?) = TaskCompletionSource<Any?>().also { go(t, a, it) }
    private val e = IllegalStateException()

    @Test
    fun type3RoutesOutcome() {
        // Kind 3 puts a normal return into the result and a thrown exception, unchanged, into the
        // exception.
        assertEquals(7, tcs(3, C3.w_2 { 7 }).result)
        assertSame(e, tcs(3, C3.w_2 { throw e }).exception)
    }

    @Test
    fun type10DropsKeyUnlessStateHolds() {
        fun kept(state: T3.d_2?): Boolean {
            val o = T3.i_2(); val old = T3.g_2 {}; val n = T3.g_2 {}
            n.f = T3.f_2({}, state, "k"); o.b.add(old); o.c.add(n); o.t["k"] = 1
            go(10, o, n)
            // Whatever the state, hArgs gets n then old, c empties and b grows to two.
            assertEquals(listOf(n, old), o.hArgs); assertEquals(listOf(2, 0), listOf(o.b.size, o.c.size))
            return "k" in o.t
        }
        // The key stays only when the state's predicate returns true; a false predicate or null
        // state drops it.
        assertEquals(listOf(true, false, false), listOf(kept(T3.d_2(T3.e { true })), kept(T3.d_2(T3.e { false })), kept(null)))
    }

    @Test
    fun type16ProvidesOnce() {
        val p = v3.a_2 { 1 }; val h = j3.o_2(Any())
        go(16, h, p)
        assertSame(p, h.b)
        // Kind 16 stores the provider in b, and a second run on the same holder throws.
        assertThrows(IllegalStateException::class.java) { go(16, h, p) }
    }

    @Test
    fun type17QueuesUntilValuesExist() {
        val p = v3.a_2 { 1 }
        assertEquals(setOf(p), j3.n_2().also { go(17, it, p) }.a)
        // Without b, kind 17 queues the provider in a; with b present it adds the provided value 1
        // to b.
        assertEquals(setOf(1), j3.n_2(b = HashSet()).also { go(17, it, p) }.b)
    }

    @Test
    fun type19UpdatesPlayerOnceAllAcked() {
        val one = d0.N_2(1)
        fun info(ad: Int = -1, t: Array<d0.N_2> = arrayOf(one)) = k0.b0_2(k0.f0_2(t, 500), A0.M_2("p", ad), 1000)
        fun player() = k0.C_2().apply { B.add(k0.B_2()) }
        fun go19(p: k0.C_2, c: Boolean, i: k0.b0_2, ack: Int = 0) = p.also { go(19, it, k0.G_2(ack, c, 3, i)) }.a0Args
        val p = player().apply { R = 2 }; val i = info()
        assertNull(go19(p, true, info(), 1))
        // the discontinuity flagged while one ack was pending still counts
        assertEquals(listOf(i, 1, true, 3, 1500L, -1, false), go19(p, false, i, 1))
        assertSame(one, p.B[0].b)
        // With c true and ad index 0 the fifth argument is 1000; with c false and no ad index a
        // fresh player gets Long.MIN_VALUE + 1.
        assertEquals(1000L, go19(player(), true, info(0))!![4])
        assertEquals(-9223372036854775807L, go19(player(), false, i)!![4])
        assertThrows(IllegalArgumentException::class.java) { go19(player(), false, info(t = arrayOf(one, one))) }
        fun s0(was: d0.N_2) = player().apply { q0 = k0.b0_2(was); s0 = 9; go19(this, false, info(t = arrayOf())) }.s0
        // s0 drops to 0 when the earlier info was built from one and stays 9 when built from a
        // default element.
        assertEquals(listOf(0L, 9L), listOf(s0(one), s0(d0.N_2())))
    }

    @Test
    fun type20MarksProcessedEvenWhenDeliveryThrows() {
        var got: Any? = null
        // Kind 20 hands the event's two values to the listener and marks the event processed.
        val ok = k0.e0_2({ t, x -> got = t to x }, 4, "x").also { go(20, null, it) }
        val bad = k0.e0_2({ _, _ -> throw k0.m_2() })
        // A throwing listener still leaves its event processed; the error comes out wrapped in a
        // RuntimeException.
        assertTrue(assertThrows(RuntimeException::class.java) { go(20, null, bad) }.cause is k0.m_2)
        assertEquals(listOf(4 to "x", true, true), listOf(got, ok.processed, bad.processed))
    }

    @Test
    fun type22PassesOutcome() {
        // Kind 22 moves the callable's return or exception into the holder's completion b.
        assertEquals(5, j4.c_2().also { go(22, Callable { 5 }, it) }.b.result)
        assertSame(e, j4.c_2().also { go(22, Callable { throw e }, it) }.b.exception)
    }

    @Test
    fun type25ClearsCacheOnlyAfterTeardown() {
        p4.d_2.v["k"] = 1
        // When teardown throws, the completion gets that exception and the static cache keeps its
        // entry.
        assertSame(e, tcs(25, object : p4.d_2() { override fun c() = throw e }).exception)
        assertEquals(1, p4.d_2.v.size)
        assertTrue(tcs(25, p4.d_2()).complete); assertTrue(p4.d_2.v.isEmpty())
    }

    @Test
    fun type27DeletesAppOnce() {
        val app = b3.h_2(); b3.h_2.instances["a"] = app
        assertTrue(tcs(27, "a").complete); assertTrue(app.deleted)
        // A second delete of the same name still succeeds, and an unknown name fails with
        // NoSuchElementException.
        assertNull(tcs(27, "a").exception)
        assertTrue(tcs(27, "b").exception is NoSuchElementException)
    }

    @Test
    fun remainingTypesReachTheirCall() {
        val x = Any(); val n = Intent(); val seen = ArrayList<Any>(); val main = Looper.getMainLooper()
        fun video() = G0.y_2().apply { b.a.E.d.e_2 = A0.M_2() }
        // video builds a target whose nested sender records messages; sent returns the second
        // element of its only message.
        fun sent(s: G0.y_2) = s.b.a.E.sent.single()[1]
        g0.c_2().also { go(0, it, x); assertSame(x, it.acceptArg) }
        A0.h0_2().also { go(1, it, I0.D_2()); assertNotNull(it.cArg) }
        C3.m_2().also { go(2, it, n); assertSame(n, it.aArg) }
        k0.C_2().also { val v = d0.Y_2(); go(4, G0.y_2(k0.A_2(it)), v); assertSame(v, (it.y.sent.single()[1] as k0.y_2).a) }
        video().also { DispatchRunnable(it, d0.m_2(), k0.h_2()).run(); assertEquals(1017, sent(it)) }
        video().also { it.b.a.Z = d0.m_2(); go(6, it, k0.g_2()); assertEquals(listOf(1020, null), listOf(sent(it), it.b.a.Z)) }
        Q1.b_2().also { go(7, Q1.b_2(it), x); assertSame(x, it.cArg) }
        Q1.j_2().also { go(8, Q1.k_2(it), JSONObject()); assertEquals(listOf("notifyError", "{}", null), it.calls.single()) }
        // Kind 9 runs the second argument's action before the first's, logging 8 then 9.
        go(9, T3.g_2 { seen += 9 }, T3.f_2({ seen += 8 }))
        val group = object : FrameLayout(RuntimeEnvironment.getApplication()) { override fun endViewTransition(v: View?) { seen += 11 } }
        // Kind 11 reaches endViewTransition, which logs 11, yet the run ends in
        // NullPointerException.
        assertThrows(NullPointerException::class.java) { go(11, group, U.e()) }
        E_2().also { val f = SettableFuture.create<Any>(); DispatchRunnable(it, 0, f).run(); assertSame(f, it.lArg) }
        E_2().also { go(13, it, V2.D_2()); assertNotNull(it.iArg) }
        JobInfoSchedulerService().also { go(14, it, JobParameters.CREATOR.createFromParcel(Parcel.obtain())); assertTrue(shadowOf(it).isJobFinished) }
        E0.f_2().also { go(15, g0.m_2(x), it); assertSame(x, it.aArg) }
        s3.b_2().also { go(18, mapOf(it to 0).entries.single(), s3.a_2()); assertNotNull(it.aArg) }
        // Kind 21 runs the runnable at the priority given, so it logs 10.
        go(21, k3.a_2(10), Runnable { seen += Process.getThreadPriority(0) })
        video().also { go(23, it, k0.g_2()); assertEquals(1013, sent(it)) }
        m0.w_2(Handler(main)).also { val m = I0.d_2(); go(24, j4.n_2(m0.x_2(it)), m); shadowOf(main).idle(); assertEquals(listOf(m), it.delivered) }
        r0.b_2().also { go(26, q0.q_2(q0.p_2(q0.k_2(q0.l_2(hashMapOf(7 to it))))), q0.j_2(7)); assertEquals(true, it.cArg) }
        r0.b_2().also { it.v = true; go(28, it, Uri.EMPTY); assertEquals(false to Uri.EMPTY, it.v to it.dArg) }
        CountDownLatch(1).also { go(29, n, it); assertSame(it, FlutterFirebaseMessagingBackgroundService.v.latch) }
        // 8 and 9 come from kind 9, 11 from kind 11, and 10 from kind 21.
        assertEquals(listOf(8, 9, 11, 10), seen)
    }
}
