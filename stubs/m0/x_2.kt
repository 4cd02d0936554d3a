// Stand-in for the video engine's audio renderer: Q0 is its event dispatcher.
package m0

class x_2(@JvmField val Q0: w_2 = w_2())
