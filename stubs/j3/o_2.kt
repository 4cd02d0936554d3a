// Stand-in for a Firebase components provider set once: handler a, delegate b, empty sentinel d.
package j3

class o_2(@JvmField var a: Any?, @JvmField var b: Any? = d) {
    companion object {
        @JvmField val d = Any()
    }
}
