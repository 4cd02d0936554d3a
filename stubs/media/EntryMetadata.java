// Stand-in for the video engine's MediaMetadata: only its empty value is used.
package media;

public final class EntryMetadata {

    public static final EntryMetadata EMPTY = new EntryMetadata();
}
