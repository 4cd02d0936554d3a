// Stand-in for a video-engine media-source class whose C() takes an I0.D_2: keeps it.
package A0

class h0_2 {
    @JvmField var cArg: I0.D_2? = null

    fun C(x: I0.D_2) { cArg = x }
}
