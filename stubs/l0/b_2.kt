// Stand-in for the video engine's decoder-disabled analytics event.
package l0

class b_2(@JvmField val a: a_2, @JvmField val b: k0.g_2, @JvmField val c: Int)
