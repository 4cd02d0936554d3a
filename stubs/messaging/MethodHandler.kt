// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler.
package messaging

interface MethodHandler {
	fun onMethodCall(call: MethodInvocation, result: MethodResult)
}
