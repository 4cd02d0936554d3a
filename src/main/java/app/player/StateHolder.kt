package app.player

// Holds a player's state flags.
class StateHolder(val state: StateFlags)
