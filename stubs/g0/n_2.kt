// Stand-in for the video engine's ListenerSet: keeps each event it is asked to send.
package g0

class n_2 {
    @JvmField val sent = ArrayList<List<Any>>()

    fun e(id: Int, event: Any) { sent.add(listOf(id, event)) }
}
