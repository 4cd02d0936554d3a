/*
 * Immutable pair of a player id and its texture id, with equality and hashing derived from both
 * values in that order.
 */
package videoplayer;

import java.util.List;

public final class TexturePlayerIds {
    public final long playerId;
    public final long textureId;

    public TexturePlayerIds(long playerId, long textureId) {

        this.playerId = playerId;
        this.textureId = textureId;
    }

    public final List toList() {

        return collections.ListBuilder.listOf(new Long[]{this.playerId, this.textureId});
    }

    public final boolean equals(Object obj) {

        if (!(obj instanceof TexturePlayerIds)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Pairs are equal only when both ids match in position: (1, 7) equals (1, 7) but not (7,
        // 1).
        return util.Equality.deepEquals(toList(), ((TexturePlayerIds) obj).toList());
    }

    public final int hashCode() {
        return toList().hashCode();
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("TexturePlayerIds(playerId=");
        sb.append(this.playerId);
        sb.append(", textureId=");
        return text.StringJoin.appendAndBuild(sb, this.textureId, ")");
    }
}
