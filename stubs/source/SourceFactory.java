// Stand-in for the video engine's MediaSource.Factory: makes a media source for an entry.
package source;

public interface SourceFactory {

    default MediaSource createMediaSource(media.MediaEntry entry) {
        return new MediaSource(this, entry);
    }
}
