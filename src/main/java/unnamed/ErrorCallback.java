/*
 * Callback that receives a failure's integer code, its throwable and the raw body bytes.
 */
package unnamed;

public interface ErrorCallback {
    void onFailure(int code, Throwable error, byte[] body);
}
