package videoplayer;

import android.content.Context;
import android.net.Uri;

import io.flutter.view.TextureRegistry;
import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.util.HashMap;

import flutter.bridge.ChannelHandler;

/**
 * The video player's start: the engine creates players on its textures through it and disposes them by id.
 */
public final class VideoPlayerPlugin {

    private final messaging.Messenger messenger;
    private final Context context;
    private final TextureRegistry textures;
    private final HashMap<Long, TexturePlayer> players = new HashMap<>();
    /**
     * Starts at 1 and only grows, so a disposed player's id is never reused.
     */
    private long nextPlayerId = 1;

    public VideoPlayerPlugin(messaging.Messenger messenger, Context context, TextureRegistry textures) {

        this.messenger = messenger;
        this.context = context;
        this.textures = textures;
    }

    /**
     * http and https play with the headers and format hint, rtsp through the RTSP factory, anything else
     * through the default factory.
     */
    public TexturePlayerIds create(CreationOptions options, boolean mixWithOthers) {

        // A URI with no scheme gives null and falls through to the default factory.
        String scheme = Uri.parse(options.uri).getScheme();
        asset.MediaAsset asset;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // The hint travels as its ordinal + 1, and no hint as 0.
            int format = options.formatHint == null ? 0 : options.formatHint.ordinal() + 1;
            // The headers are copied so later changes by the caller don't reach the player.
            asset = new HttpHeaderSourceFactory(options.uri, format, new HashMap(options.httpHeaders), options.userAgent);
        } else {
            // 1 marks RTSP and 0 everything else.
            asset = new RtspAwareSourceFactory(options.uri, "rtsp".equals(scheme) ? 1 : 0);
        }
        long playerId = nextPlayerId++;
        // The id as decimal text names this player's channels, e.g. id 3 uses suffix "3".
        String suffix = String.valueOf(playerId);
        TextureRegistry$SurfaceProducer producer = textures.createSurfaceProducer();
        TexturePlayer player = new TextureVideoPlayer(ChannelHandler.Companion.setUpVideoEventChannel(messenger, suffix), asset.buildMediaItem(), new settings.PlayerOptions(mixWithOthers), producer, new provider.PlayerSetup(0, context, asset));
        // Registered before the player is stored, so its handler is in place when create returns.
        PlatformDefaults.register(messenger, player, suffix);
        player.pendingMedia = new source.ChannelBinding(messenger, suffix);
        players.put(playerId, player);
        // Both ids go back: dispose finds players by playerId, and the texture has the producer's
        // id.
        return new TexturePlayerIds(playerId, producer.id());
    }

    public void dispose(long playerId) {

        // The id must come from create and not be disposed yet; otherwise remove gives null and
        // this throws.
        players.remove(playerId).dispose();
    }
}
