// Stand-in for a video-engine consumer: keeps what it accepts.
package g0

class c_2 {
    @JvmField var acceptArg: Any? = null

    fun accept(x: Any?) { acceptArg = x }
}
