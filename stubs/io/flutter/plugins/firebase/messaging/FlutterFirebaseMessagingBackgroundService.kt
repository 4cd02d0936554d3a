// Stand-in for the Firebase Messaging plugin's background service: v is its executor.
package io.flutter.plugins.firebase.messaging

class FlutterFirebaseMessagingBackgroundService {
    companion object {
        @JvmField val v = FlutterFirebaseMessagingBackgroundExecutor()
    }
}
