// Stand-in for AndroidX RecyclerView's ViewBoundsCheck.Callback.
package recycler

import android.view.View

interface ChildBoundsCallback {
	fun childAt(i: Int): View

	fun parentStart(): Int

	fun parentEnd(): Int

	fun childStart(view: View): Int

	fun childEnd(view: View): Int
}
