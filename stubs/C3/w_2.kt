// Stand-in for a Firebase Messaging call whose a() gives a result or throws.
package C3

fun interface w_2 {
    fun a(): Any?
}
