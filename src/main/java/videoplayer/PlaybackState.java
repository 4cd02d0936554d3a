package videoplayer;

/**
 * The playback states sent to the Dart side.
 */
public enum PlaybackState {
    /**
     * The Dart side must know every value listed here.
     */
    IDLE, BUFFERING, READY, ENDED, UNKNOWN
}
