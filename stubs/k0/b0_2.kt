// Stand-in for the video engine's playback info: timeline a, period id b, positions d and s.
package k0

class b0_2(
    @JvmField val a: d0.N_2 = d0.N_2(),
    @JvmField val b: A0.M_2 = A0.M_2(),
    @JvmField val d: Long = 0,
    @JvmField val s: Long = 0
)
