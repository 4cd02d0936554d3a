// Stand-in for AndroidX AppCompat's cascading-menu hover runnable: closes the next menu, opens the item.
package tasks

import menus.MenuData
import menus.MenuItemData
import menus.ShownMenu

class HoverTask(
	owner: Any,
	private val next: ShownMenu?,
	private val item: MenuItemData,
	private val menu: MenuData,
	kind: Int
) : Runnable {
	/**
	 * Skips AppCompat's enabled/submenu check.
	 */
	override fun run() {
		next?.menu?.closed = true
		menu.performedItem = item
	}
}
