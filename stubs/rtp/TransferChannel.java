// Stand-in for the video engine's transfer (interleaved) RTP data channel.
package rtp;

import datasource.DataRequest;

public final class TransferChannel implements DataChannel {
    public DataRequest request;

    public void open(DataRequest request) {
        this.request = request;
    }
}
