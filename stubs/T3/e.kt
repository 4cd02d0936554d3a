// Stand-in for a state check j().
package T3

fun interface e {
    fun j(): Boolean
}
