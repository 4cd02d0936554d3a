/*
 * Returns a read-only list holding only the one given element.
 */
package app.collections

object Lists {
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
