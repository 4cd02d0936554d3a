// Stand-in for the video engine's Player.Listener.
package media;

public interface PlayerEventListener {

    void onIsPlayingChanged(boolean isPlaying);

    void onPlaybackStateChanged(int state);

    void onPlayerError(PlaybackError error);
}
