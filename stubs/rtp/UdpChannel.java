// Stand-in for the video engine's UDP-backed RTP data channel.
package rtp;

import datasource.UdpSource;

import java.io.Closeable;

public final class UdpChannel implements DataChannel, Closeable {
    public final UdpSource source = new UdpSource();
    public UdpChannel pairedChannel;

    public int getLocalPort() {
        return source.socket.getLocalPort();
    }

    @Override
    public void close() {
        source.close();
        if (pairedChannel != null) {
            pairedChannel.close();
        }
    }
}
