package app.view

// Owns a view and the engine it updates.
class ViewOwner(val target: ViewEngine)
