// Stand-in for the video engine's Format (only passed around here).
package d0

class m_2
