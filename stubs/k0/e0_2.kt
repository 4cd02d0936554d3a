// Stand-in for the video engine's player message: target a, type d, payload e; b() marks it processed.
package k0

class e0_2(@JvmField val a: d0_2, @JvmField val d: Int = 0, @JvmField val e: Any? = null) {
    @JvmField var processed: Boolean? = null

    fun b(delivered: Boolean) { processed = delivered }
}
