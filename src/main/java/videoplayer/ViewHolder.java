/*
 * Immutable wrapper around one views.ViewHandle, set once at construction.
 */
package videoplayer;

public final class ViewHolder {

    public final views.ViewHandle handle;

    public ViewHolder(views.ViewHandle handle) {

        this.handle = handle;
    }
}
