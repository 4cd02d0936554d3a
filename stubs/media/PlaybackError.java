// Stand-in for the video engine's PlaybackException: an error with its code.
package media;

public class PlaybackError extends Exception {

    public final int errorCode;

    public PlaybackError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
