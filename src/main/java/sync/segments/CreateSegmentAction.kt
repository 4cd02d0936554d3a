/*
 * Builds a SemaphoreSegment from an id and predecessor, passing 0.
 */
package sync.segments

object CreateSegmentAction : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
