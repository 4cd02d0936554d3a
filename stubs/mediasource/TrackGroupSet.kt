// Stand-in for the video engine's TrackGroupArray.
package mediasource

import common.TrackBundle

class TrackGroupSet(vararg groups: TrackBundle?) {
	private val groups = groups

	@JvmField
	val length = groups.size

	fun get(index: Int): TrackBundle? = groups[index]
}
