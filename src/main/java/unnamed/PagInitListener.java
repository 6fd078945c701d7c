/*
 * Adapts the PAGSdk init callback to two callbacks: success calls onSuccess, and failure wraps the
 * message in an Exception for onError. The error code is not passed on.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PagInitListener implements PAGSdk.PAGInitCallback {
    public final SuccessCallback onSuccess;
    public final ErrorCallback2 onError;

    public PagInitListener(SuccessCallback onSuccess, ErrorCallback2 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void fail(int code, String message) {
        Exception exception = new Exception(message);
        this.onError.invoke(exception);
    }

    @Override
    public final void success() {
        this.onSuccess.invoke();
    }
}
