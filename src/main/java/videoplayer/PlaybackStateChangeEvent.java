/*
 * Immutable event carrying the PlaybackState the player moved to, as mapped by PlayerListener from
 * the engine's numeric state.
 */
package videoplayer;

public final class PlaybackStateChangeEvent extends PlayerEvent {
    public final PlaybackState state;

    public PlaybackStateChangeEvent(PlaybackState playbackState) {
        this.state = playbackState;
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof PlaybackStateChangeEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Equal when the wrapped states are equal; hashCode wraps the state identically, so equal
        // events hash alike.
        return util.Equality.deepEquals(lists.SingletonList.of(this.state), lists.SingletonList.of(((PlaybackStateChangeEvent) obj).state));
    }

    public final int hashCode() {
        return lists.SingletonList.of(this.state).hashCode();
    }

    @Override
    public final String toString() {
        return "PlaybackStateChangeEvent(state=" + this.state + ")";
    }
}
