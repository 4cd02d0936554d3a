/*
 * Translates player engine callbacks into events for the Flutter side. Each callback builds an
 * event, adds it to the pending list of the EventQueue behind the channel handler, and flushes the
 * queue. Playback states become PlaybackState values, and the first READY state also triggers the
 * subclass's onFirstReady. Error code 1002 restarts the current item instead of being reported.
 */
package videoplayer;

import media.PlaybackError;
import media.PlayerEventListener;

import flutter.bridge.ChannelHandler;
import engine.PlayerEngineImpl;
import events.EventQueue;

public abstract class PlayerListener implements PlayerEventListener {

    public final engine.PlayerEngine player;
    /**
     * Set on the first READY state and never cleared by this class, so later READY states skip
     * onFirstReady.
     */
    public boolean readyNotified = false;
    public final ChannelHandler eventSink;

    public PlayerListener(engine.PlayerEngine player, ChannelHandler channelHandler) {

        this.player = player;
        this.eventSink = channelHandler;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

        IsPlayingStateEvent event = new IsPlayingStateEvent(isPlaying);
        EventQueue queue = (EventQueue) this.eventSink.target;
        queue.pending.add(event);
        queue.flush();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {

        // Engine states map 1 to IDLE, 2 to BUFFERING, 3 to READY and 4 to ENDED; any other value
        // stays UNKNOWN.
        PlaybackState playbackState = PlaybackState.UNKNOWN;
        if (state != 1) {
            if (state == 2) {
                playbackState = PlaybackState.BUFFERING;
            } else if (state == 3) {
                playbackState = PlaybackState.READY;
                // onFirstReady runs only on the first READY state
                if (!this.readyNotified) {
                    this.readyNotified = true;
                    onFirstReady();
                }
            } else if (state == 4) {
                playbackState = PlaybackState.ENDED;
            }
        } else {
            playbackState = PlaybackState.IDLE;
        }
        PlaybackStateChangeEvent event = new PlaybackStateChangeEvent(playbackState);
        EventQueue queue = (EventQueue) this.eventSink.target;
        queue.pending.add(event);
        queue.flush();
    }

    @Override
    public final void onPlayerError(PlaybackError error) {

        // Error 1002: seek the current item back to its default position and prepare again
        if (error.errorCode == 1002) {
            control.SeekablePlayer seekable = (control.SeekablePlayer) this.player;
            seekable.seekTo(((PlayerEngineImpl) seekable).getCurrentItemIndex(), -9223372036854775807L, false);
            ((PlayerEngineImpl) this.player).prepare();
            return;
        }
        // Every other error reaches Flutter as an ErrorEvent whose message is this text followed
        // by the error's string form.
        String message = "Video player had error " + error;
        EventQueue queue = (EventQueue) this.eventSink.target;
        ErrorEvent event = new ErrorEvent();
        event.message = message;
        queue.pending.add(event);
        queue.flush();
    }

    public abstract void onFirstReady();
}
