package flutter.bridge

import events.EventQueue

import messaging.MethodHandler
import messaging.MethodInvocation
import messaging.MethodResult

import streams.EventSink

/**
 * Kind 3 is the sensitive-content channel's method handler around its ChannelHandler; kind 15 connects an event
 * queue to the Dart side's stream.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : MethodHandler {
	/**
	 * Like the other channels, a call with no handler set on the channel gets no reply.
	 */
	override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
		((target as ChannelHandler).target as MethodHandler? ?: return).onMethodCall(call, result)
	}

	// The queue then flushes what waited for the listener.
	fun onListen(arguments: Any?, sink: EventSink) {
		// Only kind 15 targets an EventQueue; any other kind fails this cast.
		val queue = target as EventQueue
		queue.sink = sink
		// Flushing now sends the events queued before anyone listened.
		queue.flush()
	}

	/**
	 * Without a sink, later events wait in pending again until the next listen.
	 */
	fun onCancel(arguments: Any?) {
		(target as EventQueue).sink = null
	}
}
