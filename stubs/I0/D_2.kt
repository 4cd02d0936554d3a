// Stand-in for a video-engine extractor value (only passed around here).
package I0

class D_2
