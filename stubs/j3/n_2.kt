// Stand-in for a Firebase components lazy set: providers a queued until values b exist.
package j3

class n_2(@JvmField val a: MutableSet<v3.a_2> = HashSet(), @JvmField val b: MutableSet<Any?>? = null)
