package app.player

// Flags of a player's state.
class StateFlags {
    /**
     * Set once the tracker counts 300000 ms; 299999 leaves it false.
     */
    var expired = false
}
