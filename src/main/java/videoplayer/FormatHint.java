package videoplayer;

/**
 * The streaming format a network video is said to use. It travels as ordinal + 1, so SS, DASH and HLS
 * give the ordinals 1, 2 and 3 that HttpHeaderSourceFactory maps to MIME types.
 */
public enum FormatHint {
    /**
     * Reordering changes the numbers sent; OTHER gives 1, which stays distinct from no hint's 0.
     */
    OTHER, SS, DASH, HLS
}
