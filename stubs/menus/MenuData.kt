// Stand-in for AndroidX AppCompat's MenuBuilder: whether it was closed and which item it performed.
package menus

class MenuData {
	@JvmField
	var closed = false

	@JvmField
	var performedItem: MenuItemData? = null
}
