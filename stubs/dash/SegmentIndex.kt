// Stand-in for the video engine's DashSegmentIndex.
package dash

import uris.SegmentUri

interface SegmentIndex {
	fun segmentUri(first: Long): SegmentUri

	fun availableSegmentCount(first: Long, second: Long): Long

	fun segmentCount(first: Long): Long

	fun firstAvailableSegmentNumber(first: Long, second: Long): Long

	fun segmentNumber(first: Long, second: Long): Long

	fun timeOf(first: Long): Long

	fun firstSegmentNumber(): Long

	fun nextSegmentAvailableTime(first: Long, second: Long): Long

	fun durationOf(first: Long, second: Long): Long

	fun isExplicit(): Boolean
}
