// Stand-in for the video engine's checked playback exception.
package k0

class m_2 : Exception()
