// Stand-in for the Flutter embedding's MethodChannel.Result.
package messaging

interface MethodResult {
	fun success(result: Any?)

	fun error(code: String?, message: String?, details: Any?)

	fun notImplemented()
}
