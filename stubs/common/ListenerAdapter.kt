// Stand-in for the video engine's listener wrapper kept in a ListenerSet.
package common

class ListenerAdapter(@JvmField val listener: PlayerListener)
