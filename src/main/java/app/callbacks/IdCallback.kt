package app.callbacks

import android.util.Log

// Told the outcome of removing the Dart side's strong reference to the instance with this identifier.
class IdCallback(kind: Int, val identifier: Long) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Only a failure is logged; success needs nothing, and nothing is retried.
        if (result.isFailure) {
            Log.e("InstanceManager", "Failed to remove Dart strong reference with identifier: " + identifier)
        }
    }
}
