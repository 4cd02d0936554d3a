// Stand-in for the owner of operation members b and c and map t; keeps each member h() is given.
package T3

class i_2 {
    @JvmField val b = HashSet<Any?>()
    @JvmField val c = HashSet<Any?>()
    @JvmField val t = HashMap<Any?, Any?>()
    @JvmField val hArgs = ArrayList<g_2>()

    fun h(g: g_2) { hArgs.add(g) }
}
