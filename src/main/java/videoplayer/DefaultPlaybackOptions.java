package videoplayer;

/**
 * The single default playback options instance.
 */
public final class DefaultPlaybackOptions {

    /**
     * Created when the class loads; it holds no state.
     */
    public static final DefaultPlaybackOptions INSTANCE = new DefaultPlaybackOptions();
}
