// Stand-in for a view-transition controller with field b.
package U

class e(@JvmField val b: Any? = null)
