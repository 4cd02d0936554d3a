// Stand-in for the video player plug-in's generated stream handler: hands listen and cancel to its wrapper.
package streams

import flutter.bridge.CallbackAdapter

class StreamHandlerAdapter(@JvmField val wrapper: CallbackAdapter, @JvmField val kind: Int) {
	fun onListen(arguments: Any?, sink: EventSink) {
		wrapper.onListen(arguments, sink)
	}

	fun onCancel(arguments: Any?) {
		wrapper.onCancel(arguments)
	}
}
