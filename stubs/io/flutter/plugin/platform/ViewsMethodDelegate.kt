// Stand-in for the Flutter embedding's platform views channel handler: works on the controller's views.
package io.flutter.plugin.platform

import android.view.MotionEvent
import android.view.View

import flutter.bridge.TouchEvent

class ViewsMethodDelegate(@JvmField val controller: PlatformViewsManager) {
	private fun viewOf(id: Int): View =
		controller.views[id]?.view ?: throw IllegalStateException("No platform view with id: $id")

	fun dispose(id: Int) {
		controller.views.remove(id) ?: throw IllegalStateException("No platform view with id: $id")
	}

	fun setDirection(id: Int, direction: Int) {
		viewOf(id).layoutDirection = direction
	}

	fun clearFocus(id: Int) {
		viewOf(id).clearFocus()
	}

	fun onTouch(touch: TouchEvent) {
		// Puts the event at 0,0; Flutter builds it from the touch's pointer coordinates.
		val event = MotionEvent.obtain(touch.downTime.toLong(), touch.eventTime.toLong(), touch.action, 0f, 0f, touch.metaState)
		viewOf(touch.viewId).dispatchTouchEvent(event)
		event.recycle()
	}
}
