/*
 * Two-argument call contract that also carries the ExoListenerBase type.
 */
package unnamed;

public interface BinaryInvoker extends ExoListenerBase {
    Object invoke(Object first, Object second);
}
