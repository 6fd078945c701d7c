/*
 * An st2 that also exposes a current value through getValue.
 */
package unnamed;

public interface ValueSupplier2 extends st2 {
    Object getValue();
}
