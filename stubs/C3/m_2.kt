// Stand-in for a Firebase Messaging class whose a() takes an Intent: keeps it.
package C3

import android.content.Intent

class m_2 {
    @JvmField var aArg: Intent? = null

    fun a(intent: Intent) { aArg = intent }
}
