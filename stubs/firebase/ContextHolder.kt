// Stand-in for Firebase Messaging's holder of the application context, set by the host.
package firebase

import android.content.Context

object ContextHolder {
	@JvmStatic
	lateinit var applicationContext: Context
}
