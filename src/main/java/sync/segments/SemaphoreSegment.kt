package sync.segments

/**
 * One segment of a semaphore's waiter queue, linked to the segment before it.
 */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
