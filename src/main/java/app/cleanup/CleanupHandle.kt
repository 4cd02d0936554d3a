package app.cleanup

// Something that can be cleaned up.
interface CleanupHandle
