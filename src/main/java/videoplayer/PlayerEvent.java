/*
 * Empty base type for the initialization, playing-state and playback-state events.
 */
package videoplayer;

public abstract class PlayerEvent {
}
