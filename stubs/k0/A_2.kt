// Stand-in for the video engine player's component listener: a is its player.
package k0

class A_2(@JvmField val a: C_2 = C_2())
