// Stand-in for the video engine's media source factory loader: its data factory and cached suppliers and factories.
package source;

import java.util.HashMap;

public final class SourceFactoryDelegate {

    public Object dataFactory;
    public final HashMap<Object, Object> suppliers = new HashMap<>();
    public final HashMap<Object, Object> factories = new HashMap<>();
}
