// Stand-in for Kotlin's lazy value: keeps the initializer it will run.
package runtime;

public final class LazyValue {

    public final Object initializer;

    public LazyValue(Object initializer) {
        this.initializer = initializer;
    }
}
