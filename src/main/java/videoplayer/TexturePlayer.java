/*
 * Creates and owns a player engine that renders to a Flutter surface producer. The constructor
 * builds the engine from the setup asset's source factory, loads the single media entry as a
 * source, prepares it, registers the subclass's listener and applies audio attributes. Subclasses
 * supply that listener through createListener. dispose detaches any pending channel binding and
 * then releases the engine.
 */
package videoplayer;

import source.ChannelBinding;
import source.SourceFactory;

import immutable.ArrayBackedList;
import immutable.ReadOnlyList;

import android.content.Context;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.util.ArrayList;

import flutter.bridge.ChannelHandler;
import engine.PlayerEngineBuilder;
import engine.PlayerEngineImpl;

public abstract class TexturePlayer implements PlatformConstants {
    public final ChannelHandler eventSink;
    public ChannelBinding pendingMedia;
    public final engine.PlayerEngine player;
    public final TextureRegistry$SurfaceProducer surfaceProducer;

    public TexturePlayer(ChannelHandler channelHandler, media.MediaEntry mediaEntry, settings.PlayerOptions playerOptions, TextureRegistry$SurfaceProducer surfaceProducer, provider.PlayerSetup setup) {

        this.eventSink = channelHandler;
        this.surfaceProducer = surfaceProducer;
        PlayerEngineImpl built;
        // Both branches are identical. The asset's source factory is installed on a fresh,
        // not-yet-built builder through a supplier before build, so the engine creates its media
        // sources with that factory.
        switch (setup.kind) {
            case 0:
                {
                    Context context = setup.context;
                    PlayerEngineBuilder builder = new PlayerEngineBuilder(context);
                    SourceFactory sourceFactory = setup.asset.buildSourceFactory(context);
                    checks.StateChecks.checkState(!builder.built);
                    builder.sourceFactorySupplier = new source.SourceFactorySupplier(sourceFactory, 3);
                    built = builder.build();
                    break;
                }
            default:
                {
                    Context context = setup.context;
                    PlayerEngineBuilder builder = new PlayerEngineBuilder(context);
                    SourceFactory sourceFactory = setup.asset.buildSourceFactory(context);
                    checks.StateChecks.checkState(!builder.built);
                    builder.sourceFactorySupplier = new source.SourceFactorySupplier(sourceFactory, 3);
                    built = builder.build();
                    break;
                }
        }
        this.player = built;
        // The single entry goes through the engine's own source factory, the one installed above,
        // giving a list of exactly one media source.
        ArrayBackedList entries = ReadOnlyList.of(mediaEntry);
        ((PlayerEngineImpl) this.player).verifyThread();
        ArrayList sources = new ArrayList<>();
        for (int i = 0; i < entries.size; i++) {
            media.MediaEntry entry = (media.MediaEntry) entries.get(i);
            sources.add(((PlayerEngineImpl) this.player).sourceFactory.createMediaSource(entry));
        }
        ((PlayerEngineImpl) this.player).verifyThread();
        ((PlayerEngineImpl) this.player).setMediaSources(sources, -1, -9223372036854775807L, true);
        ((PlayerEngineImpl) this.player).prepare();
        // The listener is attached after prepare and receives the state changes reported from then
        // on.
        PlayerListener listener = createListener(this.player, surfaceProducer);
        ((PlayerEngineImpl) this.player).listeners.add(listener);
        media.AudioSettings audioSettings = new media.AudioSettings(3, 0, 1);
        ((PlayerEngineImpl) this.player).setAudioAttributes(audioSettings, !playerOptions.mixWithOthers);
    }

    public abstract PlayerListener createListener(engine.PlayerEngine player, TextureRegistry$SurfaceProducer surfaceProducer);

    public void dispose() {

        // A pending binding is unregistered by registering null for its messenger and suffix
        // before the engine is released.
        ChannelBinding binding = this.pendingMedia;
        if (binding != null) {
            String suffix = (String) binding.suffix;
            PlatformDefaults.register((messaging.Messenger) binding.messenger, null, suffix);
        }
        ((PlayerEngineImpl) this.player).release();
    }
}
