package sync.segments

/**
 * Builds a SemaphoreSegment from an id and predecessor, passing 0.
 */
object CreateSegmentFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
