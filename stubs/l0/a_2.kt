// Stand-in for the video engine's analytics event time: a is its media period id.
package l0

class a_2(@JvmField val a: A0.M_2?)
