// Stand-in for AndroidX RecyclerView's LayoutManager: reads its RecyclerView's size, padding and children.
package recycler

import android.view.ViewGroup

class ChildLayoutManager(@JvmField val parent: ViewGroup) {
	val width: Int
		get() = parent.width

	fun leftPadding() = parent.paddingLeft

	fun rightPadding() = parent.paddingRight

	fun childAt(i: Int) = parent.getChildAt(i)
}
