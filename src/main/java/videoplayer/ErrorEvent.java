/*
 * Mutable event carrying an error message, which PlayerListener fills in before queueing it.
 */
package videoplayer;

public final class ErrorEvent {

    public String message;
}
