// Stand-in for the Flutter embedding's MethodChannel: registers its handler on the messenger.
package messaging

class CallChannel(
	@JvmField val messenger: Messenger,
	@JvmField val name: String,
	@JvmField val codec: Any,
	@JvmField val taskQueue: Any?
) {
	fun setHandler(handler: MethodHandler?) {
		messenger.setHandler(name, handler)
	}
}
