/*
 * Immutable event carrying whether the player is playing, compared and hashed through a
 * one-element list of that flag.
 */
package videoplayer;

public final class IsPlayingStateEvent extends PlayerEvent {

    public final boolean isPlaying;

    public IsPlayingStateEvent(boolean isPlaying) {

        this.isPlaying = isPlaying;
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof IsPlayingStateEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Equal when both flags match; hashCode wraps the flag the same way, so equal events hash
        // alike.
        return util.Equality.deepEquals(lists.SingletonList.of(this.isPlaying), lists.SingletonList.of(((IsPlayingStateEvent) obj).isPlaying));
    }

    public final int hashCode() {
        return lists.SingletonList.of(this.isPlaying).hashCode();
    }

    @Override
    public final String toString() {

        return "IsPlayingStateEvent(isPlaying=" + this.isPlaying + ")";
    }
}
