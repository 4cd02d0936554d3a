// Stand-in for a video-player listener: c is its holder.
package q0

class q_2(@JvmField val c: p_2 = p_2())
