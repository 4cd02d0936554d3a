// Stand-in for the video engine's media period id: period uid a, ad group c (-1: none).
package A0

data class M_2(@JvmField val a: Any? = null, @JvmField val c: Int = -1) {
    fun b() = c != -1
}
