/*
 * Implements several unrelated callbacks in one class: the integer kind picks a role, and target
 * holds the object that role works on. The messenger constructor wires a Flutter channel according
 * to kind, and onMethodCall uses kind to choose between localization, platform-view and
 * stylus-handwriting handlers. The other interface methods ignore kind and cast target directly,
 * so each instance must be built with the target its callers expect or the cast fails. The
 * companion converts org.json trees into Java collections, which getStoredMessage applies to
 * messages cached in SharedPreferences.
 */
package flutter.bridge

import mediasource.Loader
import mediasource.LoaderCallback
import mediasource.TrackGroupSet

import channels.SystemMessageChannel

import tasks.HoverTask

import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.ValuePair
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import codecs.VideoCodec

import common.TrackBundle

import dash.SegmentIndex

import engine.EngineMessenger

import firebase.ContextHolder

import handlers.DefaultCallHandler

import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewsManager
import io.flutter.plugin.platform.ViewsMethodDelegate

import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

import menus.CascadingPopup
import menus.MenuData
import menus.MenuItemData
import menus.ShownMenu

import messaging.CallChannel
import messaging.EventStreamChannel
import messaging.JsonCallCodec
import messaging.JsonCodec
import messaging.Messenger
import messaging.MethodHandler
import messaging.MethodInvocation
import messaging.MethodResult
import messaging.StandardCodec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import platform.ViewFactory

import playback.PlaybackPeriod
import playback.StreamWrapper

import recycler.ChildBoundsCallback
import recycler.ChildLayoutManager
import recycler.ChildLayoutParams

import scribe.ScribeState

import streams.StreamHandlerAdapter

import telemetry.TelemetryGmsClient
import telemetry.TelemetryService

import uris.SegmentUri

import video.EventBuffer

import widget.MenuHoverListener

class ChannelHandler : MethodHandler, MenuHoverListener, SegmentIndex, LoaderCallback, OnCompleteListener<Any?>, ChildBoundsCallback, RemoteCall {
	/**
	 * Role-specific object that each callback casts to its own type; preferences also fills it
	 * lazily when it is null.
	 */
	@JvmField
	var target: Any? = null

	// Selects which of the merged behaviours this instance serves.
	@JvmField
	val kind: Int

	constructor(kind: Int) {
		this.kind = kind
	}

	constructor(target: Any?, kind: Int) {
		this.target = target
		this.kind = kind
	}

	/**
	 * Kind 5 registers a sensitive-content channel and leaves target null, kind 6 keeps the system
	 * channel in target, and every other kind keeps a navigation channel with a DefaultCallHandler
	 * attached.
	 */
	constructor(messenger: EngineMessenger, kind: Int) : this(kind) {
		when (kind) {
			5 -> {
				val adapter = CallbackAdapter(this, 3)
				CallChannel(messenger, "flutter/sensitivecontent", StandardCodec.instance, null).setHandler(adapter)
			}

			6 -> {
				this.target = SystemMessageChannel(messenger, "flutter/system", JsonCodec.instance, null)
			}

			else -> {
				val handler = DefaultCallHandler(13)
				val channel = CallChannel(messenger, "flutter/navigation", JsonCallCodec.instance, null)
				this.target = channel
				channel.setHandler(handler)
			}
		}
	}

	companion object {
		@JvmField
		var instance: ChannelHandler? = null

		/**
		 * Creates a kind 12 instance on first access and returns that same instance afterwards.
		 */
		val Instance: ChannelHandler
			get() {
				if (instance == null) {
					instance = ChannelHandler(12)
				}
				return instance!!
			}

		/**
		 * Appends the instance name to the channel name only when it is non-empty, so "a" gives
		 * "...videoEvents.a" and "" leaves the base name. The returned handler wraps the same
		 * EventBuffer that the stream handler feeds.
		 */
		fun setUpVideoEventChannel(
			messenger: Messenger,
			instanceName: String
		): ChannelHandler {
			val events = EventBuffer(13, false)
			val adapter = CallbackAdapter(events, 15)
			val channelName = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents" + if (instanceName.isNotEmpty()) ".$instanceName" else ""
			val streamHandler = StreamHandlerAdapter(adapter, 1)
			EventStreamChannel(messenger, channelName, VideoCodec.instance).setStreamHandler(streamHandler)
			return ChannelHandler(events, 15)
		}

		/**
		 * Recursively converts nested arrays to lists and objects to maps, keeping element order;
		 * other values are stored as they are.
		 */
		fun toList(array: JSONArray): ArrayList<Any?> {
			val list = ArrayList<Any?>()
			for (i in 0 until array.length()) {
				list.add(
					when (val obj = array[i]) {
						is JSONArray -> toList(obj)
						is JSONObject -> toMap(obj)
						else -> obj
					}
				)
			}
			return list
		}

		/**
		 * Same recursion as toList, keyed by the object's keys; the resulting HashMap does not
		 * keep key order.
		 */
		fun toMap(obj: JSONObject): HashMap<String, Any?> {
			val map = HashMap<String, Any?>()
			val keys = obj.keys()
			while (keys.hasNext()) {
				val next = keys.next()
				val value = obj[next]
				map[next] = when (value) {
					is JSONArray -> toList(value)
					is JSONObject -> toMap(value)
					else -> value
				}
			}
			return map
		}
	}

	/**
	 * Opens the preferences on first use and caches them in target, so target must be null or
	 * SharedPreferences for this to work.
	 */
	val preferences: SharedPreferences
		get() = (target as SharedPreferences?) ?: ContextHolder.applicationContext.getSharedPreferences(
			"io.flutter.plugins.firebase.messaging", 0
		).also {
			target = it
		}

	/**
	 * Each call decrements the pending count, and only the call that brings it to zero or below
	 * builds the result. The first pass sizes the array, and the second copies groups in wrapper
	 * order. For wrappers with 2 and 1 groups, the array has 3 slots: indices 0 and 1 come from
	 * the first wrapper and index 2 from the second. The callback is notified only after
	 * trackGroups has been set.
	 */
	fun updateRenderList() {
		val period = target as PlaybackPeriod
		period.pendingPrepareCount--
		if (period.pendingPrepareCount > 0) {
			return
		}
		var trackGroupCount = 0
		for (wrapper in period.streamWrappers) {
			wrapper.checkPrepared()
			trackGroupCount += wrapper.trackGroups.length
		}
		val trackGroupArray = arrayOfNulls<TrackBundle>(trackGroupCount)
		var i = 0
		for (wrapper in period.streamWrappers) {
			wrapper.checkPrepared()
			val wrapperGroupCount = wrapper.trackGroups.length
			var j = 0
			while (j < wrapperGroupCount) {
				wrapper.checkPrepared()
				trackGroupArray[i] = wrapper.trackGroups.get(j)
				i++
				j++
			}
		}
		period.trackGroups = TrackGroupSet(*trackGroupArray)
		period.callback.onPrepared(period)
	}

	/**
	 * Acts as a one-segment index: every segment number resolves to the single URI in target, the
	 * count is 1, the first number is 0, and it starts at time 0.
	 */
	override fun segmentUri(first: Long): SegmentUri = target as SegmentUri

	override fun availableSegmentCount(first: Long, second: Long): Long = 1L

	override fun segmentCount(first: Long): Long = 1L

	/**
	 * Left edge including decoration inset and margin, for example a left of 100 with inset 4 and
	 * margin 8 gives 88.
	 */
	override fun childStart(view: View): Int {
		val params = view.layoutParams as ChildLayoutParams
		target as ChildLayoutManager
		return view.left - params.decorInsets.left - params.leftMargin
	}

	/**
	 * Mirror of childStart, extending the right edge outward by inset and margin.
	 */
	override fun childEnd(view: View): Int {
		val params = view.layoutParams as ChildLayoutParams
		target as ChildLayoutManager
		return view.right + params.decorInsets.right + params.rightMargin
	}

	override fun firstAvailableSegmentNumber(first: Long, second: Long): Long = 0L

	override fun segmentNumber(first: Long, second: Long): Long = 0L

	override fun timeOf(first: Long): Long = 0L

	override fun firstSegmentNumber(): Long = 0L

	override fun nextSegmentAvailableTime(first: Long, second: Long): Long = -9223372036854775807L

	/**
	 * The only segment spans the whole period, so its duration is the period duration passed as
	 * second.
	 */
	override fun durationOf(first: Long, second: Long): Long = second

	override fun parentStart(): Int = (target as ChildLayoutManager).leftPadding()

	override fun isExplicit(): Boolean = true

	/**
	 * Usable right bound, for example a width of 500 with right padding 20 gives 480.
	 */
	override fun parentEnd(): Int {
		val manager = target as ChildLayoutManager
		return manager.width - manager.rightPadding()
	}

	override fun childAt(i: Int): View = (target as ChildLayoutManager).childAt(i)

	/**
	 * The source cast only checks that the loader is a StreamWrapper before the period's own
	 * callback is asked to continue loading.
	 */
	override fun onContinueLoading(source: Loader) {
		source as StreamWrapper
		val period = target as PlaybackPeriod
		period.callback.onContinueLoading(period)
	}

	/**
	 * Releases one count on the latch held in target, letting a thread waiting on it proceed once
	 * the task finishes.
	 */
	override fun onComplete(task: Task<Any?>) {
		(target as CountDownLatch).countDown()
	}

	/**
	 * Cancels the delayed hover task posted for this menu, using the menu as the message token.
	 */
	override fun onItemHoverExit(menu: MenuData, item: MenuItemData) {
		(target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
	}

	/**
	 * Clears every pending hover task (null token), then locates the entry for this menu among the
	 * shown menus and returns if it is absent. The entry after it, or null when it is last, goes
	 * into a HoverTask posted 200 ms later with the menu as token, so a hover exit within that
	 * time cancels it.
	 */
	override fun onItemHoverEnter(menu: MenuData, item: MenuItemData) {
		val popup: CascadingPopup = target as CascadingPopup
		popup.hoverHandler.removeCallbacksAndMessages(null)
		popup.shownMenus.apply {
			val indexOfFirst = indexOfFirst {
				(it as ShownMenu).menu === menu
			}
			if (indexOfFirst == -1) {
				return
			}
			val nextMenu = elementAtOrNull(indexOfFirst + 1) as ShownMenu?
			popup.hoverHandler.postAtTime(HoverTask(this@ChannelHandler, nextMenu, item, menu, 10), menu, SystemClock.uptimeMillis() + 200L)
		}
	}

	/**
	 * Writes the TelemetryData held in target into the parcel obtained from the service, passes it
	 * on with 1, then completes the task with null. Any exception before setResult leaves the task
	 * incomplete.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun accept(client: Any?, source: Any?) {
		val job = client as TelemetryGmsClient
		val tcs = source as TaskCompletionSource<Any?>
		(job.getService() as TelemetryService).run {
			val parcel = zaa()
			zac.zac(parcel, this@ChannelHandler.target as TelemetryData?)
			zad(1, parcel)
		}
		tcs.setResult(null)
	}

	override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
		when (kind) {
			0 -> {
				target as DefaultCallHandler
			}

			// target is a ValuePair whose second element is the LocalizationHandler. While that is
			// null, calls return without any reply. A missing "key" raises JSONException, which
			// becomes an error reply, and "locale" is optional.
			1 -> {
				val holder = target as ValuePair
				if ((holder.second as LocalizationHandler?) == null) {
					return
				}
				when (call.method as String) {
					"Localization.getStringResource" -> {
						val args = call.arguments as JSONObject
						try {
							result.success(
								(holder.second as LocalizationHandler).getStringResource(
									args.getString("key"),
									if (args.has("locale")) args.getString("locale") else null
								)
							)
						} catch (e: JSONException) {
							result.error(null, "error", e.message)
						}
					}

					else -> result.notImplemented()
				}
			}

			// target is a ValuePair whose second element is the ViewsMethodDelegate, and nothing
			// is answered while it is null. Each handler reports an IllegalStateException as an
			// error carrying the stack trace.
			3 -> {
				val holder = target as ValuePair
				if ((holder.second as ViewsMethodDelegate?) == null) {
					return
				}
				val delegate = holder.second as ViewsMethodDelegate
				val obj = call.arguments
				when (call.method as String) {
					"create" -> {
						val map = obj as Map<*, *>
						// "params" is optional, and when it is absent the factory receives null
						// instead of decoded parameters.
						val paramsBuffer = if (map.containsKey("params")) ByteBuffer.wrap(map["params"] as ByteArray?) else null
						try {
							val id = map["id"] as Int
							val viewType = map["viewType"] as String?
							val direction = map["direction"] as Int
							val manager = delegate.controller as PlatformViewsManager
							// An unregistered viewType, or a factory whose view is null, throws
							// inside the try and becomes an error reply.
							val factory = (manager.registry.factories as HashMap<*, *>)[viewType] as ViewFactory?
								?: throw IllegalStateException("Trying to create a platform view of unregistered type: $viewType")
							val params = if (paramsBuffer != null) factory.codec.decode(paramsBuffer) else null
							val platformView: PlatformView = factory.create(manager.context, params)
							val view = platformView.view
								?: throw IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.")
							view.layoutDirection = direction
							// Registered under the caller's id, which later dispose, setDirection
							// and clearFocus calls refer to.
							manager.views.put(id, platformView)
							result.success(null)
						} catch (e: IllegalStateException) {
							result.error(null, "error", Log.getStackTraceString(e))
						}
					}

					"dispose" -> {
						val id = (obj as Map<*, *>)["id"] as Int
						try {
							delegate.dispose(id)
							result.success(null)
						} catch (e: IllegalStateException) {
							result.error(null, "error", Log.getStackTraceString(e))
						}
					}

					"setDirection" -> {
						val map = obj as Map<*, *>
						val id = map["id"] as Int
						val direction = map["direction"] as Int
						try {
							delegate.setDirection(id, direction)
							result.success(null)
						} catch (e: IllegalStateException) {
							result.error(null, "error", Log.getStackTraceString(e))
						}
					}

					"clearFocus" -> {
						val viewId = obj as Int
						try {
							delegate.clearFocus(viewId)
							result.success(null)
						} catch (e: IllegalStateException) {
							result.error(null, "error", Log.getStackTraceString(e))
						}
					}

					"touch" -> {
						val list = obj as List<*>
						// Reads a 16-element positional list: entries 9 and 10 arrive as Double
						// and are narrowed to Float, entries 5 and 6 are passed through uncast,
						// and entry 15 may be any Number and is widened to Long.
						val touch = TouchEvent(
							list[0] as Int,
							list[1] as Number,
							list[2] as Number,
							list[3] as Int,
							list[4] as Int,
							list[5],
							list[6],
							list[7] as Int,
							list[8] as Int,
							(list[9] as Double).toFloat(),
							(list[10] as Double).toFloat(),
							list[11] as Int,
							list[12] as Int,
							list[13] as Int,
							list[14] as Int,
							(list[15] as Number).toLong()
						)
						try {
							delegate.onTouch(touch)
							result.success(null)
						} catch (e: IllegalStateException) {
							result.error(null, "error", Log.getStackTraceString(e))
						}
					}

					"isSurfaceControlEnabled" -> {
						// Answers false when no FlutterJNI is attached.
						result.success(
							(delegate.controller as PlatformViewsManager).flutterJni?.IsSurfaceControlEnabled() ?: false
						)
					}

					else -> result.notImplemented()
				}
			}

			else -> {
				// target's delegate is a ValuePair of InputMethodManager and the View to write
				// into, and nothing is answered while it is null. isFeatureAvailable returns false
				// below API 34, while the other two methods reply with errors below API 33 or 34.
				val scribe = target as ScribeState
				if ((scribe.delegate as ValuePair?) == null) {
					return
				}
				when (call.method as String) {
					"Scribe.isFeatureAvailable" -> {
						try {
							result.success(Build.VERSION.SDK_INT >= 34 && ((scribe.delegate as ValuePair).first as InputMethodManager).isStylusHandwritingAvailable)
						} catch (e: IllegalStateException) {
							result.error(null, "error", e.message)
						}
					}

					"Scribe.startStylusHandwriting" -> {
						if (Build.VERSION.SDK_INT < 33) {
							result.error(null, "error", "Requires API level 33 or higher.")
						} else {
							try {
								val pair = scribe.delegate as ValuePair
								(pair.first as InputMethodManager).startStylusHandwriting(pair.second as View)
								result.success(null)
							} catch (e: IllegalStateException) {
								result.error(null, "error", e.message)
							}
						}
					}

					"Scribe.isStylusHandwritingAvailable" -> {
						if (Build.VERSION.SDK_INT < 34) {
							result.error(null, "error", "Requires API level 34 or higher.")
						} else {
							try {
								result.success(((scribe.delegate as ValuePair).first as InputMethodManager).isStylusHandwritingAvailable)
							} catch (e: IllegalStateException) {
								result.error(null, "error", e.message)
							}
						}
					}

					else -> result.notImplemented()
				}
			}
		}
	}

	/**
	 * Returns null when nothing is stored under messageId or the stored JSON does not parse.
	 * Otherwise it returns {"message": parsed map with "to" set to messageId}.
	 */
	fun getStoredMessage(messageId: String): HashMap<String, Any?>? {
		return preferences.getString(messageId, null)?.let {
			try {
				val result = HashMap<String, Any?>(1)
				val message = toMap(JSONObject(it))
				message["to"] = messageId
				result["message"] = message
				result
			} catch (e: JSONException) {
				e.printStackTrace()
				null
			}
		}
	}

	/**
	 * Drops the stored message, then removes "id," from the comma-terminated id list, so removing
	 * "b" from "a,b,c," leaves "a,c,". An empty list is left alone.
	 */
	fun removeNotificationId(idToRemove: String) {
		preferences.edit().remove(idToRemove).apply()
		preferences.getString("notification_ids", "")!!.takeIf {
			it.isNotEmpty()
		}?.let {
			preferences.edit().putString(
				"notification_ids",
				it.replace("$idToRemove,", "")
			).apply()
		}
	}
}
