// Stand-in for the video engine's MediaItem.ClippingProperties.
package media;

public final class ClipSettings {

    public ClipSettings(clip.ClipSettingsBuilder builder) {
    }
}
