// Stand-in for the video engine's BasePlayer seek.
package control;

public interface SeekablePlayer {

    void seekTo(int itemIndex, long positionMs, boolean isRepeatingCurrentItem);
}
