// Stand-in for the Flutter embedding's PlatformView.
package io.flutter.plugin.platform

import android.view.View

interface PlatformView {
	val view: View?
}
