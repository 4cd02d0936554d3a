// Stand-in for a Firebase plugin: c() tears it down; v is its static cache.
package p4

open class d_2 {
    @JvmField var cCalls = 0

    open fun c() { cCalls++ }

    companion object {
        @JvmField val v = HashMap<Any?, Any?>()
    }
}
