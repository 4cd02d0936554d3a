// Stand-in for the Flutter embedding's JSON method codec.
package messaging

class JsonCallCodec {
	companion object {
		@JvmField
		val instance = JsonCallCodec()
	}
}
