// Stand-in for the video engine's MediaItem: its local configuration.
package media;

public final class MediaEntry {

    public final LocalSettings localSettings;

    /**
     * Keeps only localSettings; media3's MediaItem also keeps the other arguments.
     */
    public MediaEntry(String mediaId, ClipSettings clip, LocalSettings localSettings, LiveSettings live, EntryMetadata metadata, RequestInfo request) {
        this.localSettings = localSettings;
    }
}
