/*
 * Exposes DefaultPlaybackOptions.INSTANCE as a constant to implementing types.
 */
package videoplayer;

public interface PlaybackDefaults {

    DefaultPlaybackOptions defaultInstance = DefaultPlaybackOptions.INSTANCE;
}
