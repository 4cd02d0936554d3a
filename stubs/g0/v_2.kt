// Stand-in for the video engine's Util, whose static a the tasks read.
package g0

object v_2 {
    @JvmField val a = Any()
}
