// Stand-in for an operation state whose b reports j().
package T3

class d_2(@JvmField val b: Any?)
