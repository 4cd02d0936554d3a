// Stand-in for the Flutter embedding's JSON message codec.
package messaging

import app.channel.MessageCodec

import java.nio.ByteBuffer

import org.json.JSONTokener

class JsonCodec : MessageCodec {
	/**
	 * Bad JSON throws JSONException here; Flutter wraps it in IllegalArgumentException.
	 */
	override fun decode(message: ByteBuffer?): Any? =
		message?.let { JSONTokener(Charsets.UTF_8.decode(it).toString()).nextValue() }

	companion object {
		@JvmField
		val instance = JsonCodec()
	}
}
