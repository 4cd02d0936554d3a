// Stand-in for the video engine's Assertions/Log: g() checks an argument, l() logs a warning.
package g0

import android.util.Log

object k_2 {
    fun g(expression: Boolean) = require(expression)

    fun l(tag: String, message: String, t: Throwable) { Log.w(tag, message, t) }
}
