// Stand-in for the video engine's MediaSource: an entry and the factory that made its source.
package source;

public final class MediaSource {

    public final SourceFactory factory;
    public final media.MediaEntry entry;

    public MediaSource(SourceFactory factory, media.MediaEntry entry) {
        this.factory = factory;
        this.entry = entry;
    }
}
