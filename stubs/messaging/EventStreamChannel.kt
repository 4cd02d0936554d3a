// Stand-in for the Flutter embedding's EventChannel: registers its stream handler on the messenger.
package messaging

class EventStreamChannel(@JvmField val messenger: Messenger, @JvmField val name: String, @JvmField val codec: Any) {
	fun setStreamHandler(handler: Any?) {
		messenger.setHandler(name, handler)
	}
}
