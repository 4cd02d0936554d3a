// Stand-in for the video engine's playlist timeline: the child timelines i joined.
package k0

class f0_2(@JvmField val i: Array<d0.N_2>, e: Long = 0) : d0.N_2(i.sumOf { it.c }, e)
