// Stand-in for the video engine's AudioAttributes.
package media;

public final class AudioSettings {

    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioSettings(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
