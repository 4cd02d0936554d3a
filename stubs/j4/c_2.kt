// Stand-in for a Play services task source: b is its task.
package j4

class c_2(@JvmField val b: k3.h_2 = k3.h_2())
