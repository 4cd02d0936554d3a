package asset;

import android.content.Context;

/**
 * A video's address; each kind of asset builds its own media item and media source factory.
 */
public abstract class MediaAsset {

    public final String uri;

    public MediaAsset(String uri) {

        // Kept as given with no null check; subclasses build the item and factory from it.
        this.uri = uri;
    }

    public abstract media.MediaEntry buildMediaItem();

    public abstract source.SourceFactory buildSourceFactory(Context context);
}
