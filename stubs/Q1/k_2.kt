// Stand-in for a plugin holding its method channel b.
package Q1

class k_2(@JvmField val b: j_2? = null)
