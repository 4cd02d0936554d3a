// Stand-in for AndroidX AppCompat's MenuItemImpl.
package menus

class MenuItemData(@JvmField val title: String)
