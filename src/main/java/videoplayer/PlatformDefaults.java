package videoplayer;

/**
 * Registers a player's instance API on the messenger under its channel suffix.
 */
public final class PlatformDefaults {

    public static final PlatformDefaults INSTANCE = new PlatformDefaults();

    /**
     * A null player clears what is registered under the suffix.
     */
    public static void register(messaging.Messenger messenger, TexturePlayer player, String suffix) {

        // The full name must match the Dart side's channel; each player gets its own suffix, e.g.
        // "…VideoPlayerInstanceApi.1".
        messenger.setHandler("dev.flutter.pigeon.video_player_android.VideoPlayerInstanceApi." + suffix, player);
    }
}
