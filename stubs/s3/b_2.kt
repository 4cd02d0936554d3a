// Stand-in for a message listener: keeps what a() is given.
package s3

class b_2 {
    @JvmField var aArg: a_2? = null

    fun a(info: a_2) { aArg = info }
}
