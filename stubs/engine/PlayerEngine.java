// Stand-in for the video engine's ExoPlayer interface.
package engine;

public interface PlayerEngine {
}
