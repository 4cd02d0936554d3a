// Stand-in for the video engine's Timeline: c windows; its periods lie at window offset e.
package d0

open class N_2(@JvmField val c: Int = 0, @JvmField val e: Long = 0) {
    fun p() = c == 0

    fun g(uid: Any?, y: K_2) { y.e = e }
}
