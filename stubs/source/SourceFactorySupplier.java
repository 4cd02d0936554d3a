// Stand-in for the video engine builder's supplier of a given media source factory.
package source;

public final class SourceFactorySupplier implements videoplayer.supplier.Supplier {

    public final SourceFactory factory;
    public final int kind;

    public SourceFactorySupplier(SourceFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return factory;
    }
}
