// Stand-in for a video-player holder: b is its plugin.
package q0

class p_2(@JvmField val b: Any? = null)
