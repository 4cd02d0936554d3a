// Stand-in for the video engine's DecoderCounters (only passed around here).
package k0

class g_2
