// Stand-in for the video engine's RtspMediaSource.Factory.
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaSource$Factory implements source.SourceFactory {
}
