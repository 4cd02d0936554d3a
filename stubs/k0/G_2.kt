// Stand-in for the video engine's playback-info update: acks a, discontinuity c with reason d, info e.
package k0

class G_2(
    @JvmField val a: Int = 0,
    @JvmField val c: Boolean = false,
    @JvmField val d: Int = 0,
    @JvmField val e: b0_2 = b0_2()
)
