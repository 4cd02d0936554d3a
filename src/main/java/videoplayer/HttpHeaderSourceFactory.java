/*
 * Describes a network media asset in two independent steps, both reading only the fields set at
 * construction. buildMediaItem turns the URI and a streaming format code into a media entry with
 * an explicit MIME type. buildSourceFactory builds a source factory whose HTTP layer sends the
 * stored user agent and headers and follows redirects.
 */
package videoplayer;

import source.DefaultSourceFactory;
import source.SourceFactory;
import source.SourceFactoryDelegate;

import config.ConfigBuilder;

import immutable.ArrayBackedList;

import android.content.Context;
import android.net.Uri;

import media.EntryMetadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class HttpHeaderSourceFactory extends asset.MediaAsset {

    public final HashMap httpHeaders;
    public final int format;
    public final String userAgent;

    public HttpHeaderSourceFactory(String uri, int format, HashMap httpHeaders, String userAgent) {

        super(uri);
        this.format = format;
        this.httpHeaders = httpHeaders;
        this.userAgent = userAgent;
    }

    @Override
    public final media.MediaEntry buildMediaItem() {

        clip.ClipSettingsBuilder clipBuilder = new clip.ClipSettingsBuilder();
        new ConfigBuilder();
        List emptyList = Collections.EMPTY_LIST;
        ArrayBackedList emptyEntries = ArrayBackedList.EMPTY;
        media.LiveSettingsBuilder liveBuilder = new media.LiveSettingsBuilder();
        media.RequestInfo requestInfo = media.RequestInfo.EMPTY;
        Uri uri = Uri.parse(this.uri);
        // The ordinal picks the MIME type: 1 gives Smooth Streaming, 2 gives DASH and 3 gives HLS,
        // while any other ordinal leaves mimeType null.
        int formatOrdinal = enums.EnumValues.ordinal(this.format);
        String mimeType;
        if (formatOrdinal != 1) {
            if (formatOrdinal != 2) {
                if (formatOrdinal != 3) {
                    mimeType = null;
                } else {
                    mimeType = "application/x-mpegURL";
                }
            } else {
                mimeType = "application/dash+xml";
            }
        } else {
            mimeType = "application/vnd.ms-sstr+xml";
        }
        // Only the URI and MIME type come from this asset. The other arguments are the same empty
        // lists, nulls and position value that RtspAwareSourceFactory passes.
        media.LocalSettings localSettings = uri != null ? new media.LocalSettings(uri, mimeType, null, emptyList, emptyEntries, null, -9223372036854775807L) : null;
        return new media.MediaEntry("", new media.ClipSettings(clipBuilder), localSettings, new media.LiveSettings(liveBuilder), EntryMetadata.EMPTY, requestInfo);
    }

    @Override
    public final SourceFactory buildSourceFactory(Context context) {

        http.HttpSourceFactory httpFactory = new http.HttpSourceFactory(1);
        httpFactory.userAgent = this.userAgent;
        httpFactory.allowRedirects = true;
        // Headers are applied only when the map has entries, so an empty map leaves the HTTP
        // factory's request headers untouched.
        if (!this.httpHeaders.isEmpty()) {
            httpFactory.setRequestHeaders(this.httpHeaders);
        }
        com.google.android.gms.common.internal.w_2 dataFactory = new com.google.android.gms.common.internal.w_2(context, httpFactory);
        DefaultSourceFactory sourceFactory = new DefaultSourceFactory(context);
        sourceFactory.dataFactory = dataFactory;
        SourceFactoryDelegate delegate = sourceFactory.delegate;
        // When the delegate still holds a different data factory, it is switched over and its
        // cached suppliers and factories are cleared, so none built around the old data factory
        // are reused.
        if (dataFactory != delegate.dataFactory) {
            delegate.dataFactory = dataFactory;
            delegate.suppliers.clear();
            delegate.factories.clear();
        }
        return sourceFactory;
    }
}
