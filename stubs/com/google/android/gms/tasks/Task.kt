// Stand-in for Google Play services' Task: the outcome that a TaskCompletionSource sets.
package com.google.android.gms.tasks

open class Task<T> {
    @JvmField var complete = false
    @JvmField var result: T? = null
    @JvmField var exception: Exception? = null
    @JvmField val listeners = ArrayList<OnCompleteListener<T>>()

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Runs the listener at once on the calling thread; Play services posts it to the main
        // thread.
        if (complete) listener.onComplete(this) else listeners.add(listener)
        return this
    }
}
