// Stand-in for the Flutter embedding's default navigation handler: answers every call with null.
package handlers

import messaging.MethodHandler
import messaging.MethodInvocation
import messaging.MethodResult

class DefaultCallHandler(@JvmField val kind: Int) : MethodHandler {
	override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
		result.success(null)
	}
}
