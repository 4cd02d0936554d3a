// Stand-in for a video-engine event runnable: delivers message b (kind c) to dispatcher a.
package m0

class f_2(@JvmField val a: w_2, @JvmField val b: Any?, @JvmField val c: Int) : Runnable {
    override fun run() { a.delivered.add(b) }
}
