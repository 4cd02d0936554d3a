// Stand-in for a Play services task: keeps the result i() or the exception j() sets.
package k3

class h_2 {
    @JvmField var result: Any? = null
    @JvmField var exception: Exception? = null

    fun i(value: Any?) { result = value }

    fun j(e: Exception) { exception = e }
}
