// Stand-in for the video engine's MediaItem.LiveConfiguration.
package media;

public final class LiveSettings {

    public LiveSettings(LiveSettingsBuilder builder) {
    }
}
