package source;

/**
 * The messenger and suffix that a player's handlers were registered under.
 */
public final class ChannelBinding {

    public final Object messenger;
    public final Object suffix;

    public ChannelBinding(Object messenger, Object suffix) {

        // VideoPlayerPlugin stores its messenger and the player id as decimal text.
        this.messenger = messenger;
        this.suffix = suffix;
    }
}
