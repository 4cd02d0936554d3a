// Stand-in for the video engine's RTP data channel.
package rtp;

public interface DataChannel {
}
