// Stand-in for a video-engine class whose a() takes a value: keeps it.
package E0

class f_2 {
    @JvmField var aArg: Any? = null

    fun a(x: Any?) { aArg = x }
}
