// Stand-in for the video engine's MediaItem: its id and local configuration.
package media;

public final class MediaEntry {

    public final String mediaId;
    public final LocalSettings localSettings;

    public MediaEntry(String mediaId, ClipSettings clip, LocalSettings localSettings, LiveSettings live, EntryMetadata metadata, RequestInfo request) {
        this.mediaId = mediaId;
        this.localSettings = localSettings;
    }
}
