// Stand-in for a holder whose b is a video-engine renderer.
package j4

class n_2(@JvmField val b: Any? = null)
