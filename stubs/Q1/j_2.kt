// Stand-in for a Flutter method channel: keeps each method call a() makes.
package Q1

class j_2 {
    @JvmField val calls = ArrayList<List<Any?>>()

    fun a(method: String, arguments: Any?, result: Any?) { calls.add(listOf(method, arguments, result)) }
}
