// Stand-in for an operation: runnable b, state a; a() gives its key.
package T3

class f_2(@JvmField val b: Runnable, @JvmField val a: d_2? = null, @JvmField val key: Any? = null) {
    fun a() = key
}
