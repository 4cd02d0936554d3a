// Stand-in for the video engine's video event dispatcher: b is its listener.
package G0

class y_2(@JvmField val b: k0.A_2 = k0.A_2())
