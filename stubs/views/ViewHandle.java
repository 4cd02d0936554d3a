// Stand-in for a platform view's handle.
package views;

public final class ViewHandle {
}
