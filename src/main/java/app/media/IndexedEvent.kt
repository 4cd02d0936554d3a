package app.media

// An event picked by its index.
class IndexedEvent(val index: Int)
