// Stand-in for a video player: flag v; keeps what c() and d() are given.
package r0

import android.net.Uri

class b_2 {
    @JvmField var v = false
    @JvmField var cArg: Boolean? = null
    @JvmField var dArg: Uri? = null

    fun c(x: Boolean) { cArg = x }

    fun d(uri: Uri) { dArg = uri }
}
