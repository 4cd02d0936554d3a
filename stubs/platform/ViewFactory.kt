// Stand-in for the Flutter embedding's PlatformViewFactory, handed in by whoever registers a view type.
package platform

import android.content.Context

import app.channel.MessageCodec

import io.flutter.plugin.platform.PlatformView

abstract class ViewFactory(@JvmField val codec: MessageCodec) {
	abstract fun create(context: Context?, args: Any?): PlatformView
}
