// Stand-in for the video player plug-in's generated message codec.
package codecs

class VideoCodec {
	companion object {
		@JvmField
		val instance = VideoCodec()
	}
}
