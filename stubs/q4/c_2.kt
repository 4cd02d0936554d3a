// Stand-in for a Firebase plugin class whose static c the tasks read.
package q4

object c_2 {
    @JvmField val c = Any()
}
