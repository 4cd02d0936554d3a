// Stand-in for the video engine's player: its state fields; a0() takes a playback-info update.
package k0

class C_2 {
    @JvmField var o0: d0.Y_2? = null
    @JvmField val y = g0.n_2()
    @JvmField var Z: d0.m_2? = null
    @JvmField val E = l0.e_2()
    @JvmField var R = 0
    @JvmField var S = 0
    @JvmField var T = false
    @JvmField var q0 = b0_2()
    @JvmField var r0 = 0
    @JvmField var s0 = 0L
    @JvmField val B = ArrayList<B_2>()
    @JvmField val A = d0.K_2()
    @JvmField var a0Args: List<Any>? = null

    fun a0(info: b0_2, reason: Int, discontinuity: Boolean, discontinuityReason: Int, positionUs: Long, index: Int, repeat: Boolean) {
        q0 = info
        a0Args = listOf(info, reason, discontinuity, discontinuityReason, positionUs, index, repeat)
    }
}
