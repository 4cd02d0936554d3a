// Stand-in for the Flutter embedding's platform views controller: its factories, context, views and engine.
package io.flutter.plugin.platform

import android.content.Context

import io.flutter.embedding.engine.FlutterJNI

class PlatformViewsManager(@JvmField val context: Context, @JvmField val flutterJni: FlutterJNI?) {
	@JvmField
	val registry = PlatformViewRegistry()

	@JvmField
	val views = HashMap<Int, PlatformView>()
}
