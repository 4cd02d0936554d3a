// Stand-in for the video engine's MediaItem.ClippingConfiguration.Builder.
package clip;

public final class ClipSettingsBuilder {
}
