// Stand-in for the video engine's analytics collector: makes event times and keeps the events it sends.
package l0

class e_2 {
    @JvmField val d = d_2()
    @JvmField val sent = ArrayList<List<Any>>()

    fun H(id: A0.M_2?) = a_2(id)

    fun K() = H(d.e_2)

    fun L(time: a_2, id: Int, event: Any) { sent.add(listOf(time, id, event)) }
}
