// Stand-in for a video-engine event message (only passed around here).
package I0

class d_2
