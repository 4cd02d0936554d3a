// Stand-in for Google Play services' TaskCompletionSource: keeps the first outcome and tells the listeners.
package com.google.android.gms.tasks

class TaskCompletionSource<T> : Task<T>() {
    fun setResult(result: T) {
        check(trySetResult(result)) { "Task is already complete" }
    }

    fun setException(e: Exception) {
        check(!complete) { "Task is already complete" }
        exception = e
        finish()
    }

    fun trySetResult(result: T): Boolean {
        if (complete) return false
        this.result = result
        finish()
        return true
    }

    private fun finish() {
        complete = true
        listeners.forEach { it.onComplete(this) }
    }
}
