// Stand-in for AndroidX AppCompat's cascading-menu hover runnable: closes the next menu, opens the item.
package tasks

import menus.MenuData
import menus.MenuItemData
import menus.ShownMenu

class HoverTask(
	@JvmField val owner: Any,
	@JvmField val next: ShownMenu?,
	@JvmField val item: MenuItemData,
	@JvmField val menu: MenuData,
	@JvmField val kind: Int
) : Runnable {
	override fun run() {
		next?.menu?.closed = true
		menu.performedItem = item
	}
}
