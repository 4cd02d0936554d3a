// Stand-in for a Flutter platform-view class whose f(Boolean) is called; keeps the value given.
package io.flutter.plugin.platform

class q_2 {
    @JvmField var fValue: Boolean? = null

    fun f(value: Boolean) {
        fValue = value
    }
}
