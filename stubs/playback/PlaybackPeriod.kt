// Stand-in for the video engine's HLS media period: its stream wrappers and its callback.
package playback

import mediasource.TrackGroupSet

class PlaybackPeriod(@JvmField val callback: Callback, @JvmField val streamWrappers: Array<StreamWrapper>) {
	@JvmField
	var pendingPrepareCount = streamWrappers.size

	@JvmField
	var trackGroups: TrackGroupSet? = null

	interface Callback {
		fun onPrepared(period: PlaybackPeriod)

		fun onContinueLoading(period: PlaybackPeriod)
	}
}
