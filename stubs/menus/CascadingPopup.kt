// Stand-in for AndroidX AppCompat's CascadingMenuPopup: its hover handler and the menus it shows.
package menus

import android.os.Handler

class CascadingPopup(@JvmField val hoverHandler: Handler) {
	@JvmField
	val shownMenus = ArrayList<ShownMenu>()
}
