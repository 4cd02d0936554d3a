// Stand-in for the video engine's media source snapshot: b is its timeline.
package k0

class B_2(@JvmField var b: d0.N_2 = d0.N_2())
