// Stand-in for an operation member: current operation f, runnable e.
package T3

class g_2(@JvmField val e: Runnable) {
    @JvmField var f: f_2? = null
}
