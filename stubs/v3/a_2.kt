// Stand-in for a Firebase components Provider.
package v3

fun interface a_2 {
    fun get(): Any?
}
