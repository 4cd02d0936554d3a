// Stand-in for the video engine's VideoSize (only passed around here).
package d0

class Y_2
