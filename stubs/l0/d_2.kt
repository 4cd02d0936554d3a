// Stand-in for the video engine's media period queue tracker: e_2 is its current period id.
package l0

class d_2 {
    @JvmField var e_2: A0.M_2? = null
}
