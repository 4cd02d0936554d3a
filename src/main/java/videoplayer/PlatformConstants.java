/*
 * Exposes the shared PlatformDefaults instance as a constant to implementing classes such as
 * TexturePlayer.
 */
package videoplayer;

public interface PlatformConstants {
    PlatformDefaults platformDefaults = PlatformDefaults.INSTANCE;
}
