/*
 * Performs its fetch by switching to DispatcherDefaults.DEFAULT_DISPATCHER through
 * CoroutineUtils.withContext. There it runs a TaskCoroutine that holds the client and this task,
 * and the continuation receives the result.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class RemoteRequestTask extends HttpTask {
    public RemoteRequestTask(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final Object fetch(OkHttpClient okHttpClient, CoroutineContinuation continuation) {
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT_DISPATCHER;
        return CoroutineUtils.withContext(new TaskCoroutine(okHttpClient, this, null, (byte) 27), dispatcher, continuation);
    }
}
