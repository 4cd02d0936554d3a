// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: started and resumed counts, pause/stop flags, registry.
package androidx.lifecycle

class v_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = false
    @JvmField var d = false
    @JvmField val f = LifecycleRegistry()
}
