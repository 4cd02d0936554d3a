// Stand-in for the video engine's MediaItem.LocalConfiguration: the media's uri and MIME type.
package media;

import android.net.Uri;

import java.util.List;

public final class LocalSettings {

    public final Uri uri;
    public final String mimeType;

    /**
     * Keeps only uri and MIME type; media3 also keeps the other arguments.
     */
    public LocalSettings(Uri uri, String mimeType, Object drm, List streamKeys, immutable.ArrayBackedList subtitles, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
