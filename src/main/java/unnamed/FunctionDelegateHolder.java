/*
 * Exposes an object's function delegate to its callers.
 */
package unnamed;

public interface FunctionDelegateHolder {
    ExoListenerBase getFunctionDelegate();
}
