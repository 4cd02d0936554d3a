// Stand-in for the video engine's MediaItem.RequestMetadata: only its empty value is used.
package media;

public final class RequestInfo {

    public static final RequestInfo EMPTY = new RequestInfo();
}
