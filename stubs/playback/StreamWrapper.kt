// Stand-in for the video engine's HLS sample stream wrapper.
package playback

import mediasource.Loader
import mediasource.TrackGroupSet

class StreamWrapper(@JvmField var trackGroups: TrackGroupSet) : Loader {
	/**
	 * Engine's starts unprepared.
	 */
	@JvmField
	var prepared = true

	fun checkPrepared() {
		check(prepared)
	}
}
