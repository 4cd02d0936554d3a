// Stand-in for the video engine's Timeline period: e is its window offset.
package d0

class K_2 {
    @JvmField var e = 0L
}
