/*
 * Runnable that makes exactly one DatabaseApiProvider call per run(), passing the stored key and
 * callback to either e or f as chosen by the mode byte fixed at construction. The result reaches
 * the caller only through the callback, on whichever thread executes run().
 */
package unnamed;

import com.zmaticoo.sdk.flow.api.ApiResultCallback;
import com.zmaticoo.sdk.flow.api.DatabaseApiProvider;

/**
 * 接口请求任务
 */
public final class ApiCallRunnable implements Runnable {

    /** 参考 {@link DatabaseApiProvider}*/
    public final DatabaseApiProvider provider;
    /** 传给 {@link DatabaseApiProvider} 的参数 */
    public final String key;
    /** 接口请求回调 */
    public final ApiResultCallback callback;
    /** 0 调用 e，其它值调用 f */
    public final byte mode;

    /**
     * Arguments are stored without null checks, so a null provider only fails when run() calls it.
     */
    public ApiCallRunnable(DatabaseApiProvider databaseapiprovider, String s, ApiResultCallback apiresultcallback, byte modeValue) {
        mode = modeValue;
        provider = databaseapiprovider;
        key = s;
        callback = apiresultcallback;
    }

    /**
     * 根据mode调用 {@link DatabaseApiProvider}，结果回调给 {@link ApiResultCallback}
     */
    public final void run()
    {
        // Fields are final and read into locals, so repeated run() calls repeat the same provider
        // call with the same arguments.
        byte modeValue = mode;
        ApiResultCallback apiresultcallback = callback;
        String s = key;
        DatabaseApiProvider databaseapiprovider = provider;
        switch (modeValue) {
        case 0:
            databaseapiprovider.e(s, apiresultcallback);
            return;
        default:
            databaseapiprovider.f(s, apiresultcallback);
            return;
        }
    }

}
