// Stand-in for the video engine's TrackGroup: a group of tracks with an id.
package common

class TrackBundle(@JvmField val id: String)
