// Stand-in for AndroidX Lifecycle's Lifecycle.Event.
package androidx.lifecycle

/**
 * Lifecycle.Event also has ON_CREATE, ON_START, ON_RESUME, ON_DESTROY and ON_ANY.
 */
enum class e {
    ON_PAUSE,
    ON_STOP
}
