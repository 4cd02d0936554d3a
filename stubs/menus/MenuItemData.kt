// Stand-in for AndroidX AppCompat's MenuItemImpl.
package menus

class MenuItemData
