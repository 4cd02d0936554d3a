/*
 * Immutable event reporting a video's duration, width, height and rotation correction. Equality
 * and hashing are both derived from the four fields in that order.
 */
package videoplayer;

import java.util.List;

public final class InitializationEvent extends PlayerEvent {

    public final long duration;
    public final long height;
    public final long rotationCorrection;
    public final long width;

    public InitializationEvent(long duration, long width, long height, long rotationCorrection) {

        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotationCorrection = rotationCorrection;
    }

    /**
     * Boxes the fields in the order duration, width, height, rotationCorrection; equals and
     * hashCode both depend on this order.
     */
    public final List toList() {

        return collections.ListBuilder.listOf(new Long[]{this.duration, this.width, this.height, this.rotationCorrection});
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof InitializationEvent)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Non-identical events compare their four boxed values pairwise, so events with the same
        // numbers are equal.
        return util.Equality.deepEquals(toList(), ((InitializationEvent) obj).toList());
    }

    public final int hashCode() {
        return toList().hashCode();
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("InitializationEvent(duration=");
        sb.append(this.duration);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", rotationCorrection=");
        return text.StringJoin.appendAndBuild(sb, this.rotationCorrection, ")");
    }
}
