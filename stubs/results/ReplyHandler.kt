// Stand-in for the Flutter embedding's reply to a method call: keeps the envelope it would send back.
package results

import messaging.MethodResult

class ReplyHandler : MethodResult {
	@JvmField
	var replied = false

	/** [result] on success, [code, message, details] on error, null when not implemented. */
	@JvmField
	var reply: Any? = null

	override fun success(result: Any?) = send(listOf(result))

	override fun error(code: String?, message: String?, details: Any?) = send(listOf(code, message, details))

	override fun notImplemented() = send(null)

	/**
	 * Repeat replies overwrite; Flutter throws.
	 */
	private fun send(envelope: Any?) {
		replied = true
		reply = envelope
	}
}
