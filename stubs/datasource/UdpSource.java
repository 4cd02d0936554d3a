// Stand-in for the video engine's UDP data source: a real DatagramSocket on loopback.
package datasource;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public final class UdpSource {
    public DatagramSocket socket;

    public void open(DataRequest request) throws SourceException {
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), request.port));
        } catch (SocketException e) {
            throw new SourceException(e);
        }
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }
}
