// Stand-in for the Flutter embedding's standard method codec.
package messaging

class StandardCodec {
	companion object {
		@JvmField
		val instance = StandardCodec()
	}
}
