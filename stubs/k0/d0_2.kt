// Stand-in for the video engine's player-message target.
package k0

fun interface d0_2 {
    fun p(type: Int, payload: Any?)
}
