// Stand-in for a plugin callback wrapper: c is the wrapped one; c() keeps what it is given.
package Q1

class b_2(@JvmField val c: Any? = null) {
    @JvmField var cArg: Any? = null

    fun c(x: Any?) { cArg = x }
}
