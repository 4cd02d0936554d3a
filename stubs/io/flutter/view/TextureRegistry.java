// Stand-in for the Flutter engine's TextureRegistry: hands out surface producers with new ids.
package io.flutter.view;

public final class TextureRegistry {

    private long nextId;

    public TextureRegistry$SurfaceProducer createSurfaceProducer() {
        return new TextureRegistry$SurfaceProducer(nextId++);
    }
}
