// Stand-in for the Flutter engine's TextureRegistry.SurfaceProducer: a texture with its id.
package io.flutter.view;

public final class TextureRegistry$SurfaceProducer {

    private final long id;

    public TextureRegistry$SurfaceProducer(long id) {
        this.id = id;
    }

    public long id() {
        return id;
    }
}
