// Stand-in for an initializer lambda picked by kind.
package unnamed;

public final class Initializer {

    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }
}
