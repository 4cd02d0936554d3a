// Stand-in for AndroidX AppCompat's MenuItemHoverListener.
package widget

import menus.MenuData
import menus.MenuItemData

interface MenuHoverListener {
	fun onItemHoverEnter(menu: MenuData, item: MenuItemData)

	fun onItemHoverExit(menu: MenuData, item: MenuItemData)
}
