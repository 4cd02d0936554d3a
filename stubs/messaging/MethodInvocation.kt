// Stand-in for the Flutter embedding's MethodCall.
package messaging

class MethodInvocation(@JvmField val method: String?, @JvmField val arguments: Any?)
