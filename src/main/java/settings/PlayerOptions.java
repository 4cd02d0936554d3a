package settings;

/**
 * Options shared by the players; mixWithOthers keeps other apps' audio playing.
 */
public final class PlayerOptions {

    public final boolean mixWithOthers;

    public PlayerOptions(boolean mixWithOthers) {

        // VideoPlayerPlugin passes the create call's flag straight through.
        this.mixWithOthers = mixWithOthers;
    }
}
