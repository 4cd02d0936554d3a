package app.state

// Counts the jobs still pending.
class PendingCounter(var pending: Int)
