// Stand-in for the video engine's DefaultMediaSourceFactory: its data source factory and its delegate.
package source;

import android.content.Context;

public final class DefaultSourceFactory implements SourceFactory {

    public Object dataFactory;
    public final SourceFactoryDelegate delegate = new SourceFactoryDelegate();

    /**
     * Context ignored here.
     */
    public DefaultSourceFactory(Context context) {
    }
}
