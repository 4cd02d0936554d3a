// Stand-in for the video engine's TrackGroup.
package common

class TrackBundle
