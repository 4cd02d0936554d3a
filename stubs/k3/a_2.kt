// Stand-in for a Play services thread setup: priority c, optional thread policy d.
package k3

import android.os.StrictMode

class a_2(@JvmField val c: Int = 0, @JvmField val d: StrictMode.ThreadPolicy? = null)
