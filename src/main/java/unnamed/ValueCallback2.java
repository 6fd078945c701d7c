/*
 * Callback that receives a value together with its PreparedResult.
 */
package unnamed;

public interface ValueCallback2 {
    void onResult(Object value, PreparedResult preparedResult);
}
