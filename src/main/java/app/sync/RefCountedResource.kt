package app.sync

// A resource released when its last reference goes; releasing belongs to whoever hands it in.
abstract class RefCountedResource(var refCount: Long) {
    val lock = Any()
    var closed = false
    var failure: Throwable? = null

    /**
     * Runs once at zero; releasing past zero stores an IllegalStateException in failure instead.
     */
    abstract fun release()
}
