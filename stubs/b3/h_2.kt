// Stand-in for a Firebase app: f(name) looks up the named instance, b() deletes it once.
package b3

class h_2 {
    @JvmField var deleted = false

    fun b() {
        check(!deleted)
        deleted = true
    }

    companion object {
        @JvmField val instances = HashMap<String, h_2>()

        fun f(name: String) = instances.getValue(name)
    }
}
