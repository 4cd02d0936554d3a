// Stand-in for the video engine's RangedUri: a segment's address.
package uris

class SegmentUri(@JvmField val reference: String)
