// Stand-in for a video-player event carrying player id z.
package q0

class j_2(@JvmField val z: Int = 0)
