/*
 * Robolectric tests drive ChannelHandler, which wraps a different object each time it is built
 * and, depending on the int passed with it, acts as a method-call handler, channel registrar,
 * message store, media or layout callback, or hover or completion listener. Method-call cases go
 * through call and reply, which feed a MethodInvocation into a ReplyHandler and read back the
 * reply list: [value] on success, [null, "error", message] on failure, and null for an unknown
 * method. The shared view and InputMethodManager come from the Robolectric application. atSdk
 * swaps SDK_INT and restores it in a finally block, so later tests see the real level.
 */
package flutter.bridge

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import channels.SystemMessageChannel
import com.google.android.gms.common.internal.*
import com.google.android.gms.tasks.TaskCompletionSource
import common.TrackBundle
import engine.EngineMessenger
import firebase.ContextHolder
import handlers.DefaultCallHandler
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.*
import java.time.Duration
import java.util.concurrent.CountDownLatch
import mediasource.TrackGroupSet
import menus.*
import messaging.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import platform.ViewFactory
import playback.*
import recycler.*
import results.ReplyHandler
import scribe.ScribeState
import telemetry.*
import uris.SegmentUri

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
	private val app = RuntimeEnvironment.getApplication()
	private val imm = app.getSystemService(InputMethodManager::class.java)!!
	private val view = View(app)
	/**
	 * Fixed argument list for the "touch" method, used both where the view's touch listener must
	 * see action 0 and where the call must fail.
	 */
	private val touch = listOf(1, 0, 0, 0, 1, null, null, 0, 0, 1.0, 1.0, 0, 0, 0, 0, 0)

	/**
	 * Runs one method call on h and returns the ReplyHandler without checking it, so callers can
	 * test whether any reply was sent at all.
	 */
	private fun call(h: Any?, m: String, a: Any? = null) = ReplyHandler().also { (h as MethodHandler).onMethodCall(MethodInvocation(m, a), it) }

	/**
	 * Like call, but fails the test unless a reply was sent, then returns that reply.
	 */
	private fun reply(h: Any?, m: String, a: Any? = null) = call(h, m, a).also { assertTrue(it.replied) }.reply

	/**
	 * Kind 3 handler whose ValuePair holds the platform-views delegate in its second slot; a null
	 * manager leaves that slot null, and missingHandlersSendNoReply expects no answer then.
	 */
	private fun views(m: PlatformViewsManager?) = ChannelHandler(ValuePair(null, m?.let { ViewsMethodDelegate(it) }), 3)

	/**
	 * Kind 1 handler whose localization answer is "key@locale", so the test can see both
	 * arguments; a missing locale prints as "null".
	 */
	private fun texts() = ChannelHandler(ValuePair(null, object : LocalizationHandler {
		override fun getStringResource(key: String, locale: String?) = "$key@$locale"
	}), 1)

	private fun scribe() = ChannelHandler(ScribeState(ValuePair(imm, view)), 2)

	/**
	 * Advances the main looper's clock by ms and runs whatever falls due, which is how the hover
	 * delays are timed.
	 */
	private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

	@Test
	fun platformViews() {
		var made: List<Any?>? = null
		var touched = -1
		// Records the action of the last touch event the shared view receives.
		view.setOnTouchListener { _, e -> touched = e.action; true }
		val manager = PlatformViewsManager(app, FlutterJNI(true))
		// Factory registered under type "t" records the context and args it is given and hands
		// back the shared view.
		manager.registry.factories["t"] = object : ViewFactory(JsonCodec.instance) {
			override fun create(context: Context?, args: Any?) = object : PlatformView {
				override val view = this@ChannelHandlerTest.view
			}.also { made = listOf(context, args.toString()) }
		}
		val h = views(manager)
		// create builds the view from factory "t" with params bytes "[2]" and direction 1; the
		// reply [null] means success with no value.
		assertEquals(listOf(null), reply(h, "create", mapOf("id" to 1, "viewType" to "t", "direction" to 1, "params" to "[2]".toByteArray())))
		// The factory got the application context and params decoded to "[2]", and direction 1
		// reached the view.
		assertEquals(listOf(app, "[2]", 1), made!! + view.rawLayoutDirection)
		assertSame(view, manager.views[1]!!.view)
		reply(h, "setDirection", mapOf("id" to 1, "direction" to 0))
		view.isFocusable = true
		view.requestFocus()
		reply(h, "clearFocus", 1)
		reply(h, "touch", touch)
		// After setDirection 0, clearFocus and touch, the view is left-to-right, unfocused, and
		// has seen action 0.
		assertEquals(listOf(0, false, 0), listOf(view.rawLayoutDirection, view.isFocused, touched))
		// With a FlutterJNI built from true the answer is true; unknownMethodsAndErrors gets false
		// when the JNI is null.
		assertEquals(listOf(true), reply(h, "isSurfaceControlEnabled"))
		assertEquals(listOf(null), reply(h, "dispose", mapOf("id" to 1)))
		assertTrue(manager.views.isEmpty())
	}

	@Test
	fun localization() {
		val args = JSONObject("""{"key":"k","locale":"fr"}""")
		assertEquals(listOf("k@fr"), reply(texts(), "Localization.getStringResource", args))
		// With the locale key removed, the handler passes null instead of failing.
		args.remove("locale")
		assertEquals(listOf("k@null"), reply(texts(), "Localization.getStringResource", args))
	}

	/**
	 * Runs block with Build.VERSION.SDK_INT forced to level and restores the old value even if an
	 * assertion fails.
	 */
	private fun atSdk(level: Int, block: () -> Unit) {
		val saved = Build.VERSION.SDK_INT
		ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)
		try { block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved) }
	}

	@Test
	fun scribeByApiLevel() {
		atSdk(34) {
			// At 34 both queries answer what the shadow InputMethodManager reports, and start
			// hands the shared view to it.
			val available = listOf(imm.isStylusHandwritingAvailable)
			assertEquals(available, reply(scribe(), "Scribe.isFeatureAvailable"))
			assertEquals(available, reply(scribe(), "Scribe.isStylusHandwritingAvailable"))
			assertEquals(listOf(null), reply(scribe(), "Scribe.startStylusHandwriting"))
			assertSame(view, shadowOf(imm).stylusHandwritingViews.last())
		}
		// At 33 isFeatureAvailable answers false instead of failing, the other query is an error
		// naming 34, and start still succeeds.
		atSdk(33) {
			assertEquals(listOf(false), reply(scribe(), "Scribe.isFeatureAvailable"))
			assertEquals(listOf(null, "error", "Requires API level 34 or higher."), reply(scribe(), "Scribe.isStylusHandwritingAvailable"))
			assertEquals(listOf(null), reply(scribe(), "Scribe.startStylusHandwriting"))
		}
		// Below 33, start itself is refused.
		atSdk(32) {
			assertEquals(listOf(null, "error", "Requires API level 33 or higher."), reply(scribe(), "Scribe.startStylusHandwriting"))
		}
	}

	@Test
	fun systemChannels() {
		val m = EngineMessenger()
		// Building kind 0 over a messenger registers a handler on "flutter/navigation"; the
		// ChannelHandler object itself is not kept.
		ChannelHandler(m, 0)
		assertEquals(listOf(null), reply(m.handlers["flutter/navigation"], "pushRoute", "/"))
		// Kind 5 registers "flutter/sensitivecontent"; missingHandlersSendNoReply shows it sends
		// no reply until a target is set.
		ChannelHandler(m, 5).target = DefaultCallHandler(0)
		assertEquals(listOf(null), reply(m.handlers["flutter/sensitivecontent"], "setContentSensitivity", 1))
		assertEquals("flutter/system", (ChannelHandler(m, 6).target as SystemMessageChannel).name)
		// Instance returns the same object on every read.
		assertSame(ChannelHandler.Instance, ChannelHandler.Instance)
	}

	@Test
	fun storedMessages() {
		ContextHolder.applicationContext = app
		// Seeds the preferences file with a nested JSON message m1, an unparsable entry and an id
		// list ending in a comma.
		app.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0).edit().putString("m1", """{"a":{"b":[1,{"c":2}]}}""")
			.putString("bad", "{").putString("notification_ids", "m1,m2,").commit()
		// Clears the cached instance so Instance builds a new one using the context just set.
		ChannelHandler.instance = null
		val store = ChannelHandler.Instance
		// The stored JSON comes back as nested maps and lists, with a "to" key naming the id, all
		// wrapped under "message".
		val msg = mapOf("a" to mapOf("b" to listOf(1, mapOf("c" to 2))), "to" to "m1")
		assertEquals(mapOf("message" to msg), store.getStoredMessage("m1"))
		// A missing id and bad JSON both give null.
		assertNull(store.getStoredMessage("m2") ?: store.getStoredMessage("bad"))
		store.removeNotificationId("m1")
		// Removing m1 deletes its entry and cuts "m1," from the id list, leaving "m2,".
		assertEquals(listOf(null, "m2,"), listOf("m1", "notification_ids").map { store.preferences.getString(it, null) })
	}

	@Test
	fun mediaCallbacks() {
		val uri = SegmentUri("u")
		val i = ChannelHandler(uri, 0)
		// Kind 0 over a SegmentUri: index 9 gives the same uri, a count of 1 and segment number 0,
		// and durationOf(3, 7) answers 7.
		assertEquals(listOf(uri, 1L, 0L, 7L), listOf(i.segmentUri(9), i.availableSegmentCount(9, 9), i.segmentNumber(9, 9), i.durationOf(3, 7)))
		val events = ArrayList<String>()
		val t = List(3) { TrackBundle() }
		// Two wrappers holding two and one track groups, three in all.
		val wrappers = arrayOf(StreamWrapper(TrackGroupSet(t[0], t[1])), StreamWrapper(TrackGroupSet(t[2])))
		val period = PlaybackPeriod(object : PlaybackPeriod.Callback {
			override fun onPrepared(period: PlaybackPeriod) { events += "prepared" }
			override fun onContinueLoading(period: PlaybackPeriod) { events += "load" }
		}, wrappers)
		val h = ChannelHandler(period, 0)
		// The first update fires no callback; after the second, the period lists all three groups
		// in wrapper order.
		h.updateRenderList()
		assertTrue(events.isEmpty())
		h.updateRenderList()
		assertEquals(t, (0..2).map { period.trackGroups!!.get(it) })
		h.onContinueLoading(wrappers[0])
		assertEquals(listOf("prepared", "load"), events)
	}

	@Test
	fun childBounds() {
		// Padding 8 and 16 with right at 1080 gives parentStart 8 and parentEnd 1080 - 16 = 1064.
		val parent = FrameLayout(app).apply { setPadding(8, 0, 16, 0); right = 1080 }
		parent.addView(view.apply { left = 50; right = 200 })
		// Child edges take in margins and decor insets: 50 - 6 - 4 = 40 and 200 + 6 + 4 = 210.
		view.layoutParams = ChildLayoutParams(0, 0).apply { leftMargin = 6; rightMargin = 6; decorInsets.set(4, 0, 4, 0) }
		val h = ChannelHandler(ChildLayoutManager(parent), 0)
		assertEquals(listOf(8, 1064, 40, 210, view), listOf(h.parentStart(), h.parentEnd(), h.childStart(view), h.childEnd(view), h.childAt(0)))
	}

	@Test
	fun menuHover() {
		val handler = Handler(Looper.getMainLooper())
		val (m1, m2) = MenuData() to MenuData()
		val h = ChannelHandler(CascadingPopup(handler).apply { shownMenus += listOf(ShownMenu(m1), ShownMenu(m2)) }, 0)
		val item = MenuItemData()
		// Entering m1 and leaving m2 schedules work tagged with m1. At 199 ms it is still pending
		// and m2 is open; at 200 ms m2 closes and m1 performs the item.
		h.onItemHoverEnter(m1, item)
		h.onItemHoverExit(m2, item)
		idle(199)
		assertTrue(handler.hasMessages(0, m1) && !m2.closed)
		idle(1)
		assertTrue(m2.closed && m1.performedItem === item)
		// exit on the hovered menu, and a hover on a menu not shown, leave nothing to run
		m1.performedItem = null
		val hidden = MenuData()
		h.onItemHoverEnter(m1, item)
		h.onItemHoverExit(m1, item)
		h.onItemHoverEnter(m1, item)
		h.onItemHoverEnter(hidden, item)
		idle(1000)
		assertNull(m1.performedItem ?: hidden.performedItem)
	}

	@Test
	fun telemetry() {
		val service = TelemetryService()
		val tcs = TaskCompletionSource<Any?>()
		// Kind 0 over TelemetryData(7) sends one transaction through the client's service and
		// completes the task source.
		ChannelHandler(TelemetryData(7), 0).accept(TelemetryGmsClient(service), tcs)
		val (code, parcel) = service.transactions.single()
		parcel.setDataPosition(0)
		// Transaction code 1; the parcel holds 1 and then the value 7.
		assertEquals(listOf(1, 1, 7, true), listOf(code, parcel.readInt(), parcel.readInt(), tcs.complete))
		val latch = CountDownLatch(2)
		// Kind 0 over a latch acts as a completion listener; tcs is already complete, so the count
		// drops once, from 2 to 1.
		tcs.addOnCompleteListener(ChannelHandler(latch, 0))
		assertEquals(1L, latch.count)
	}

	@Test
	fun missingHandlersSendNoReply() {
		val m = EngineMessenger()
		ChannelHandler(m, 5)
		// Each handler lacks its delegate: kind 5 with no target, null localization and views
		// delegates, and a scribe with no pair. None sends a reply, not even null.
		for (h in listOf(m.handlers["flutter/sensitivecontent"], ChannelHandler(ValuePair(null, null), 1), views(null), ChannelHandler(ScribeState(null), 2))) {
			assertFalse(call(h, "x").replied)
		}
	}

	@Test
	fun unknownMethodsAndErrors() {
		// With a null FlutterJNI, isSurfaceControlEnabled answers false and no view exists, so
		// each view method below fails.
		val h = views(PlatformViewsManager(app, null))
		for (x in listOf(texts(), h, scribe())) assertNull(reply(x, "x"))
		// An empty JSONObject makes the key lookup throw, and the exception's message becomes the
		// error reply.
		assertEquals(listOf(null, "error", "No value for key"), reply(texts(), "Localization.getStringResource", JSONObject()))
		assertEquals(listOf(false), reply(h, "isSurfaceControlEnabled"))
		val id = mapOf("id" to 1, "viewType" to "t", "direction" to 0)
		for ((m, a) in listOf("create" to id, "dispose" to id, "setDirection" to id, "clearFocus" to 1, "touch" to touch)) {
			val e = reply(h, m, a) as List<*>
			assertEquals(listOf(null, "error"), e.take(2))
			// Each failure carries the thrown IllegalStateException's text, with the class name in
			// front.
			assertTrue(m, (e[2] as String).startsWith("java.lang.IllegalStateException: "))
		}
	}
}
