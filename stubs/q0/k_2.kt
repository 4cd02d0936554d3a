// Stand-in for a video-player plugin: b is its player registry.
package q0

class k_2(@JvmField val b: l_2 = l_2())
