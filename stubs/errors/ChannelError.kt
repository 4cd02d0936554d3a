// Stand-in for the Flutter embedding's FlutterError: an error sent back to Dart.
package errors

class ChannelError(@JvmField val code: String?, message: String?, @JvmField val details: Any?) : Throwable(message)
