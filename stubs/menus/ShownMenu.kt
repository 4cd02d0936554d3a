// Stand-in for AndroidX AppCompat's CascadingMenuInfo: a menu that is shown.
package menus

class ShownMenu(@JvmField val menu: MenuData)
