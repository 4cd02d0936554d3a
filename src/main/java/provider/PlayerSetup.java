package provider;

import android.content.Context;

/**
 * What a player's engine is built from: the context and the asset.
 */
public final class PlayerSetup {

    public final int kind;
    public final Context context;
    public final asset.MediaAsset asset;

    public PlayerSetup(int kind, Context context, asset.MediaAsset asset) {

        // VideoPlayerPlugin passes kind 0 with its own context and asset.
        this.kind = kind;
        this.context = context;
        this.asset = asset;
    }
}
