/*
 * Single-method interface that returns an object from get.
 */
package videoplayer.supplier;

public interface Supplier {

    Object get();
}
