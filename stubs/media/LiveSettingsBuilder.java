// Stand-in for the video engine's MediaItem.LiveConfiguration.Builder.
package media;

public final class LiveSettingsBuilder {
}
