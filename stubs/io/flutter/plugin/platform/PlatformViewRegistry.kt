// Stand-in for the Flutter embedding's platform view registry: view factories by view type.
package io.flutter.plugin.platform

import platform.ViewFactory

class PlatformViewRegistry {
	@JvmField
	val factories = HashMap<String, ViewFactory>()
}
