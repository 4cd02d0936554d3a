package videoplayer;

import java.util.ArrayList;

import flutter.bridge.ChannelHandler;
import engine.PlayerEngineImpl;
import events.EventQueue;

/**
 * The texture player's listener: on the first READY it sends the media's length and size.
 */
public final class TexturePlayerListener extends PlayerListener {

    public TexturePlayerListener(engine.PlayerEngine player, ChannelHandler eventSink) {

        super(player, eventSink);
    }

    @Override
    public void onFirstReady() {

        // Casts assume a PlayerEngineImpl engine and an EventQueue target; anything else throws.
        PlayerEngineImpl engine = (PlayerEngineImpl) this.player;
        EventQueue queue = (EventQueue) this.eventSink.target;
        ((ArrayList) queue.pending).add(new InitializationEvent(engine.duration, engine.videoWidth, engine.videoHeight, engine.rotationDegrees));
        // Flushing now sends the event at once if Dart already listens, otherwise it waits in
        // pending.
        queue.flush();
    }
}
