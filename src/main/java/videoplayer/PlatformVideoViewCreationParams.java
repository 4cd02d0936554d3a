/*
 * Immutable parameter object holding the id of the player a platform video view is created for,
 * with value equality on that id.
 */
package videoplayer;

public final class PlatformVideoViewCreationParams {

    public final long playerId;

    public PlatformVideoViewCreationParams(long playerId) {

        this.playerId = playerId;
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof PlatformVideoViewCreationParams)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their player ids match; hashCode boxes the id the same way.
        return util.Equality.deepEquals(lists.SingletonList.of(this.playerId), lists.SingletonList.of(((PlatformVideoViewCreationParams) obj).playerId));
    }

    public final int hashCode() {
        return lists.SingletonList.of(this.playerId).hashCode();
    }

    @Override
    public final String toString() {

        return "PlatformVideoViewCreationParams(playerId=" + this.playerId + ")";
    }
}
