// Stand-in for the video engine's ExoPlayer.Builder: builds one engine with the supplier's source factory.
package engine;

import android.content.Context;

public final class PlayerEngineBuilder {

    public boolean built;
    public videoplayer.supplier.Supplier sourceFactorySupplier;

    public PlayerEngineBuilder(Context context) {
    }

    public PlayerEngineImpl build() {
        checks.StateChecks.checkState(!built);
        built = true;
        return new PlayerEngineImpl((source.SourceFactory) sourceFactorySupplier.get());
    }
}
