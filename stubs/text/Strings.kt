// Stand-in for Kotlin's string concatenation helper.
package text

object Strings {
	fun concat(first: String?, second: Any?): String = first + second
}
