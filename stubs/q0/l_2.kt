// Stand-in for a video-player registry: d maps ids to players.
package q0

class l_2(@JvmField val d: HashMap<Any?, Any?> = HashMap())
