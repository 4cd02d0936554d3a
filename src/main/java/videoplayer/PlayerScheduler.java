/*
 * Holds one static lazily initialised value built from an Initializer created with argument 1.
 */
package videoplayer;

public abstract class PlayerScheduler {

    public static final runtime.LazyValue scheduler = new runtime.LazyValue(new unnamed.Initializer(1));
}
