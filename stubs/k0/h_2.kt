// Stand-in for the video engine's decoder reuse evaluation (only passed around here).
package k0

class h_2
