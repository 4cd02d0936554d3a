// Stand-in for a Guava future class (E_2): keeps what l() and i() are given.
package com.google.common.util.concurrent

class E_2 {
    @JvmField var lArg: ListenableFuture<*>? = null
    @JvmField var iArg: V2.D_2? = null

    fun l(future: ListenableFuture<*>) { lArg = future }

    fun i(x: V2.D_2) { iArg = x }
}
