// Stand-in for AndroidX RecyclerView's LayoutParams: margins and the decoration insets.
package recycler

import android.graphics.Rect
import android.view.ViewGroup

class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
	@JvmField
	val decorInsets = Rect()
}
