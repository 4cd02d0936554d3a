/*
 * Wraps one of many short actions in a single Runnable so it can be handed to a thread, handler or
 * executor. The integer type picks a branch in run(), which casts target and payload to the
 * classes that branch expects and then calls into them. The object keeps no state beyond these
 * three fields, and nothing is checked up front, so a wrong class shows up as a ClassCastException
 * only when run() executes. Several branches settle a TaskCompletionSource with either a value or
 * an exception, so callers waiting on its task see the outcome.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.view.ViewGroup

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/** Runs one of several small tasks, picked by [type], on [target] with [payload]. */
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Fixes type to 5, so run() stores payload on the target's player and logs event 1017. The
     * third argument only selects this overload and is dropped.
     */
    constructor(target: G0.y_2?, payload: d0.m_2?, ignored: k0.h_2?) : this(5, target, payload)

    /**
     * Fixes type to 12, so run() passes the future to the target's l method. The Int argument only
     * tells this overload apart from the primary constructor.
     */
    constructor(
        target: com.google.common.util.concurrent.E_2?,
        ignored: Int,
        payload: ListenableFuture<*>?
    ) : this(12, target, payload)

    override fun run() {
        // Any type outside 0 to 28 falls to the final branch, which hands target and payload to
        // the messaging background service as an Intent and a CountDownLatch.
        when (type) {
            0 -> (target as g0.c_2).accept(payload)
            1 -> (target as A0.h0_2).C(payload as I0.D_2)
            2 -> (target as C3.m_2).a(payload as Intent)
            3 -> {
                val p = payload as TaskCompletionSource<Any?>
                val w = target as C3.w_2
                // Whatever w.a() returns or throws as an Exception settles the task, so waiters
                // are not left pending by a failing call. Errors are not caught.
                try { p.setResult(w.a()) } catch (e: Exception) { p.setException(e) }
            }
            4 -> {
                val s = target as G0.y_2
                g0.v_2.a
                val player = s.b.a
                player.o0 = payload as d0.Y_2
                player.y.e(25, k0.y_2(payload))
            }
            5 -> {
                val s = target as G0.y_2
                g0.v_2.a
                s.b.a.Z = payload as d0.m_2
                s.b.a.E.L(s.b.a.E.K(), 1017, l0.c_2(4))
            }
            6 -> {
                val s = target as G0.y_2
                val c = payload as k0.g_2
                // Empty lock round-trip on the counters object.
                synchronized(c) {}
                g0.v_2.a
                val player = s.b.a
                val event = player.E.H(player.E.d.e_2 as A0.M_2)
                player.E.L(event, 1020, l0.b_2(event, c, 0))
                // Z is cleared only after the 1020 event has been built and logged, so L still
                // sees the value from before the reset.
                player.Z = null
            }
            7 -> ((target as Q1.b_2).c as Q1.b_2).c(payload)
            8 -> (target as Q1.k_2).b?.a("notifyError", (payload as JSONObject).toString(), null)
            9 -> {
                val m = target as T3.g_2
                val t = payload as T3.f_2
                val h = t.b
                h.run()
                m.f = t
                // f is assigned before e runs, so e observes t as the current value. The runnable
                // held by t runs before both.
                m.e.run()
            }
            10 -> {
                val owner = target as T3.i_2
                val n = payload as T3.g_2
                synchronized(owner) {
                    // The snapshot is taken before n is added. The loop therefore calls h on the
                    // earlier members, and h runs on n just once unless n was already in b.
                    val previous = HashSet(owner.b as HashSet<T3.g_2>)
                    (owner.c as HashSet<Any?>).remove(n)
                    (owner.b as HashSet<Any?>).add(n)
                    val state = n.f?.a
                    // The entry keyed by n.f.a() is removed from t when n has no f state or when
                    // that state's j() returns false. Otherwise t keeps the entry.
                    if (state == null || !(state.b as T3.e).j()) {
                        if (n.f?.a() != null) (owner.t as HashMap<Any?, Any?>).remove(n.f?.a())
                    }
                    owner.h(n)
                    for (g in previous) owner.h(g)
                }
            }
            11 -> {
                val container = target as ViewGroup
                val controller = payload as U.e
                container.endViewTransition(null)
                controller.b
                throw NullPointerException()
            }
            12 -> (target as com.google.common.util.concurrent.E_2).l(payload as ListenableFuture<*>)
            13 -> (target as com.google.common.util.concurrent.E_2).i(payload as V2.D_2)
            14 -> {
                JobInfoSchedulerService.a
                val s = target as JobInfoSchedulerService
                s.jobFinished(payload as JobParameters, false)
            }
            15 -> {
                val lf = (target as g0.m_2).d()
                (payload as E0.f_2).a(lf)
            }
            16 -> {
                val holder = target as j3.o_2
                val provider = payload as v3.a_2
                // The guard reads b before the lock is taken and compares it with the sentinel d,
                // so a second provide() is rejected.
                if (holder.b !== j3.o_2.d) throw IllegalStateException("provide() can be called only once.")
                // Under the holder's lock, the pending value a is swapped out and the provider is
                // installed. The old a is returned for use after the lock is released.
                val old = synchronized(holder) {
                    val o = holder.a
                    holder.a = null
                    holder.b = provider
                    o
                }
                old!!.javaClass
            }
            17 -> {
                val holder = target as j3.n_2
                val provider = payload as v3.a_2
                synchronized(holder) {
                    // While b is null, providers queue in a. Once b exists, each provider is
                    // resolved with get() at once and added to b.
                    if (holder.b == null) {
                        holder.a.add(provider)
                    } else {
                        holder.b.add(provider.get())
                    }
                }
            }
            18 -> {
                val key = (target as Map.Entry<*, *>).key as s3.b_2
                val messageInfo = payload as s3.a_2
                key.a(messageInfo)
            }
            19 -> {
                val player = target as k0.C_2
                val m = payload as k0.G_2
                // R is reduced by m.a, and the new state below is applied only when R reaches
                // exactly 0. For example, R = 3 and m.a = 1 leaves 2, so this message only records
                // its flags.
                player.R -= m.a
                val i = player.R
                // Flags from any message stay in S and T until the count reaches zero. An earlier
                // message's m.d therefore survives later messages whose c is false.
                if (m.c) { player.S = m.d; player.T = true }
                if (i == 0) {
                    val t = (m.e as k0.b0_2).a
                    if (!player.q0.a.p() && t.p()) {
                        player.r0 = -1; player.s0 = 0
                    }
                    if (!t.p()) {
                        val timelines = Arrays.asList(*(t as k0.f0_2).i)
                        // The size equality is passed to g before the loop pairs each timeline
                        // with the B entry at the same index.
                        g0.k_2.g(timelines.size == player.B.size)
                        for (l in timelines.indices) (player.B[l] as k0.B_2).b = timelines[l] as d0.N_2
                    }
                    // s keeps this initial value unless T is set and the info's b or d differs
                    // from q0's b or s.
                    var s = -9223372036854775807L
                    var z = false
                    if (player.T) {
                        if ((m.e as k0.b0_2).b != player.q0.b || (m.e as k0.b0_2).d != player.q0.s) z = true
                        if (z) {
                            if (!t.p() && !(m.e as k0.b0_2).b.b()) {
                                val info = m.e as k0.b0_2
                                val v = info.b
                                val d = info.d
                                val p = v.a
                                val y = player.A
                                t.g(p, y)
                                // s becomes d plus the e field read from A after t.g(p, A). For
                                // example, d = 5000 and y.e = 200 gives s = 5200.
                                s = d + y.e
                            } else s = (m.e as k0.b0_2).d
                        }
                    }
                    // T is cleared before a0 runs, so the next zero-count batch starts without a
                    // pending flag. S is passed unchanged.
                    player.T = false
                    player.a0(m.e as k0.b0_2, 1, z, player.S, s, -1, false)
                }
            }
            20 -> {
                val message = payload as k0.e0_2
                try {
                    synchronized(message) {}
                    try {
                        message.a.p(message.d, message.e)
                    } finally {
                        // This call sits in finally, so it runs whether or not p throws, and the
                        // message is marked even on failure.
                        message.b(true)
                    }
                } catch (e: k0.m_2) {
                    g0.k_2.l("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The k0.m_2 is logged and then wrapped in RuntimeException, so it leaves
                    // run() as an unchecked failure.
                    throw RuntimeException(e)
                }
            }
            21 -> {
                val priority = target as k3.a_2
                // The thread priority and the optional StrictMode policy are applied to the
                // current thread before the wrapped Runnable runs, so that runnable executes under
                // both.
                Process.setThreadPriority(priority.c)
                if (null != priority.d) {
                    StrictMode.setThreadPolicy(priority.d)
                }
                (payload as Runnable).run()
            }
            22 -> {
                val task = target as Callable<*>
                val result = (payload as j4.c_2).b as k3.h_2
                try {
                    // Any Exception from call() goes to j instead of escaping run().
                    result.i(task.call())
                } catch (e: Exception) {
                    result.j(e)
                }
            }
            23 -> {
                val s = target as G0.y_2
                val c = payload as k0.g_2
                // Empty lock round-trip on the counters object.
                synchronized(c) {}
                val b1 = s.b
                g0.v_2.a
                val collector = b1.a.E
                collector.L(collector.H(collector.d.e_2 as A0.M_2), 1013, l0.c_2(2))
            }
            24 -> {
                val message = payload as I0.d_2
                val dispatcher = ((target as j4.n_2).b as m0.x_2).Q0
                val handler: Handler? = dispatcher.a
                // With no handler the message is dropped silently. Otherwise it is reposted to
                // that handler, wrapped with the dispatcher and the constant 2.
                handler?.post(m0.f_2(dispatcher, message, 2))
            }
            25 -> {
                val completion = payload as TaskCompletionSource<Any?>
                p4.d_2.v
                val plugin = target as p4.d_2
                try {
                    plugin.c()
                    // v is cleared only after c() returns normally. If c() throws, v is left as it
                    // is and the task fails.
                    p4.d_2.v.clear()
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            26 -> {
                val q = (target as q0.q_2).c
                val j = payload as q0.j_2
                ((q.b as q0.k_2).b.d.get(j.z) as r0.b_2).c(true)
            }
            27 -> {
                val path = target as String
                val tcs = payload as TaskCompletionSource<Any?>
                q4.c_2.c
                try {
                    val instance = b3.h_2.f(path)
                    try {
                        // An IllegalStateException from b() is ignored, so the task still
                        // succeeds. Any other Exception, including one from f(path), fails the
                        // task.
                        instance.b()
                    } catch (_: IllegalStateException) {
                    }
                    tcs.setResult(null)
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }
            28 -> {
                val player = target as r0.b_2
                // v is set to false before d(uri) runs.
                player.v = false
                player.d(payload as Uri)
            }
            else -> FlutterFirebaseMessagingBackgroundService.v.C(target as Intent, payload as CountDownLatch)
        }
    }
}
