// Stand-in for the video engine's video-size event: a is the size.
package k0

class y_2(@JvmField val a: d0.Y_2)
