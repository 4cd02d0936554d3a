// Stand-in for the video engine's player: keeps its media, state and listeners; the host reports playback to them.
package engine;

import java.util.List;

public final class PlayerEngineImpl implements PlayerEngine, control.SeekablePlayer {

    private final Thread thread = Thread.currentThread();
    public final source.SourceFactory sourceFactory;
    public final events.ListenerSet listeners = new events.ListenerSet();
    public List mediaSources;
    public int currentItemIndex;
    public long positionMs;
    public boolean prepared;
    public boolean released;
    public media.AudioSettings audioSettings;
    public boolean handleAudioFocus;
    // Told by the host once the media is known.
    public long duration;
    public long videoWidth;
    public long videoHeight;
    public long rotationDegrees;

    public PlayerEngineImpl(source.SourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    public void verifyThread() {
        checks.StateChecks.checkState(Thread.currentThread() == thread);
    }

    public void setMediaSources(List sources, int startIndex, long startPositionMs, boolean resetPosition) {
        mediaSources = sources;
        currentItemIndex = Math.max(startIndex, 0);
        positionMs = startPositionMs;
    }

    /**
     * Only marks the player prepared; the real player starts loading the media here.
     */
    public void prepare() {
        prepared = true;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    @Override
    public void seekTo(int itemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        currentItemIndex = itemIndex;
        this.positionMs = positionMs;
    }

    public void setAudioAttributes(media.AudioSettings audioSettings, boolean handleAudioFocus) {
        this.audioSettings = audioSettings;
        this.handleAudioFocus = handleAudioFocus;
    }

    /**
     * Only sets a flag; the real player also stops playback and frees its resources.
     */
    public void release() {
        released = true;
    }
}
