/*
 * Describes a media asset by URI alone and switches its source factory on mode. Mode 0 uses the
 * default source factory; any other mode uses the media3 RTSP media source factory. The media
 * entry it builds is the same for every mode and carries a null MIME type.
 */
package videoplayer;

import source.SourceFactory;

import config.ConfigBuilder;

import immutable.ArrayBackedList;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;

import media.EntryMetadata;

import java.util.Collections;
import java.util.List;

public final class RtspAwareSourceFactory extends asset.MediaAsset {

    public final int mode;

    public RtspAwareSourceFactory(String uri, int mode) {

        super(uri);
        this.mode = mode;
    }

    @Override
    public final media.MediaEntry buildMediaItem() {

        // Both branches build identical entries: the parsed URI with a null MIME type, empty
        // lists, and default clip and live settings, under an empty id.
        switch (mode) {

            case 0:
                {
                    clip.ClipSettingsBuilder clipBuilder = new clip.ClipSettingsBuilder();
                    new ConfigBuilder();
                    List emptyList = Collections.EMPTY_LIST;
                    ArrayBackedList emptyEntries = ArrayBackedList.EMPTY;
                    media.LiveSettingsBuilder liveBuilder = new media.LiveSettingsBuilder();
                    media.RequestInfo requestInfo = media.RequestInfo.EMPTY;
                    Uri uri = Uri.parse(this.uri);
                    // A null parsed URI yields no local settings rather than an entry with a null
                    // URI.
                    media.LocalSettings localSettings = uri != null ? new media.LocalSettings(uri, null, null, emptyList, emptyEntries, null, -9223372036854775807L) : null;
                    return new media.MediaEntry("", new media.ClipSettings(clipBuilder), localSettings, new media.LiveSettings(liveBuilder), EntryMetadata.EMPTY, requestInfo);
                }
            default:
                {
                    clip.ClipSettingsBuilder clipBuilder = new clip.ClipSettingsBuilder();
                    new ConfigBuilder();
                    List emptyList = Collections.EMPTY_LIST;
                    ArrayBackedList emptyEntries = ArrayBackedList.EMPTY;
                    media.LiveSettingsBuilder liveBuilder = new media.LiveSettingsBuilder();
                    media.RequestInfo requestInfo = media.RequestInfo.EMPTY;
                    Uri uri = Uri.parse(this.uri);
                    media.LocalSettings localSettings = uri != null ? new media.LocalSettings(uri, null, null, emptyList, emptyEntries, null, -9223372036854775807L) : null;
                    return new media.MediaEntry("", new media.ClipSettings(clipBuilder), localSettings, new media.LiveSettings(liveBuilder), EntryMetadata.EMPTY, requestInfo);
                }
        }
    }

    @Override
    public final SourceFactory buildSourceFactory(Context context) {

        // Mode 0 returns a fresh default factory bound to the context. Other modes ignore the
        // context and return a new RTSP factory with its default configuration.
        switch (mode) {
            case 0:
                return new source.DefaultSourceFactory(context);
            default:
                return new RtspMediaSource$Factory();
        }
    }
}
