// Stand-in for a video-engine holder whose d() gives the value a it holds.
package g0

class m_2(@JvmField val a: Any? = null) {
    fun d() = a
}
