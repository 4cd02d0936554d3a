// Stand-in for the video engine's audio event dispatcher: handler a; keeps the messages delivered.
package m0

import android.os.Handler

class w_2(@JvmField val a: Handler? = null) {
    @JvmField val delivered = ArrayList<Any?>()
}
