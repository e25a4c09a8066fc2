/*
 * Supplies a value of type V each time get is called.
 */
package d4;

public interface ValueSupplier<V> {
    V get();
}
