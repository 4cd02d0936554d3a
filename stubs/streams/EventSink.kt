// Stand-in for the Flutter embedding's EventChannel.EventSink: the Dart side of an event stream.
package streams

interface EventSink {
	fun success(event: Any?)
}
