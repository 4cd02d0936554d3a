// Stand-in for the Firebase Messaging plugin's background executor: keeps what C() is given.
package io.flutter.plugins.firebase.messaging

import android.content.Intent
import java.util.concurrent.CountDownLatch

class FlutterFirebaseMessagingBackgroundExecutor {
    @JvmField var intent: Intent? = null
    @JvmField var latch: CountDownLatch? = null

    fun C(i: Intent, l: CountDownLatch) {
        intent = i
        latch = l
    }
}
