// Stand-in for a video-engine analytics event chosen by a.
package l0

class c_2(@JvmField val a: Int)
