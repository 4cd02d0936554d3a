package videoplayer;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import flutter.bridge.ChannelHandler;

/**
 * The player drawn on a Flutter texture, with its events going to the given sink.
 */
public final class TextureVideoPlayer extends TexturePlayer {

    public TextureVideoPlayer(ChannelHandler eventSink, media.MediaEntry mediaEntry, settings.PlayerOptions options, TextureRegistry$SurfaceProducer surfaceProducer, provider.PlayerSetup setup) {

        super(eventSink, mediaEntry, options, surfaceProducer, setup);
    }

    @Override
    public PlayerListener createListener(engine.PlayerEngine player, TextureRegistry$SurfaceProducer surfaceProducer) {

        // The surface producer isn't passed on; the listener reports through the player's own
        // sink.
        return new TexturePlayerListener(player, this.eventSink);
    }
}
