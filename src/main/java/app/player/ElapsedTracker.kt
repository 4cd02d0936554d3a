package app.player

// Counts the milliseconds elapsed for the holder's state.
class ElapsedTracker(val holder: StateHolder, var elapsedMs: Long)
