// Stand-in for the Flutter engine's JNI bridge: the answers the native engine would give, and the calls it got.
package io.flutter.embedding.engine

class FlutterJNI(@JvmField val surfaceControlEnabled: Boolean) {
	@JvmField
	var fontManagerPrefetches = 0

	fun IsSurfaceControlEnabled(): Boolean = surfaceControlEnabled

	fun prefetchDefaultFontManager() {
		fontManagerPrefetches++
	}
}
