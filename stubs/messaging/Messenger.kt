// Stand-in for the Flutter engine's binary messenger: keeps each channel's handler by name.
package messaging

open class Messenger {
	@JvmField
	val handlers = HashMap<String, Any>()

	fun setHandler(channel: String, handler: Any?) {
		if (handler == null) handlers.remove(channel) else handlers[channel] = handler
	}

	/** Hands the message to the other side's handler on that channel; with none, the reply is null. */
	@Suppress("UNCHECKED_CAST")
	fun send(channel: String, message: Any?, reply: ((Any?) -> Unit)?) {
		val handler = handlers[channel] as ((Any?, (Any?) -> Unit) -> Unit)?
		if (handler == null) reply?.invoke(null) else handler(message) { reply?.invoke(it) }
	}
}
