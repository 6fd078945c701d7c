/*
 * A function taking one value and returning another through invoke.
 */
package unnamed;

public interface ValueTransform extends CallableFunction {
    Object invoke(Object value);
}
