/*
 * Coroutine block that sends a remote endpoint an HTTP DELETE with the JSON body {"reason":1} to
 * delete this device's data. Two headers carry the IDs from FirebaseIdProvider. invoke builds a
 * fresh instance through create and runs invokeSuspend on the calling thread, so the blocking
 * execute() call runs there too. Results are reported only through CcpaLogs.LOGGER, and
 * invokeSuspend returns Unit in every case.
 */
package unnamed;

import android.content.Context;

import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class DeleteDataTask extends SuspendBlock implements BinaryInvoker {
    public Object scope;
    public final Context context;

    public DeleteDataTask(Context context, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        DeleteDataTask deleteDataTask = new DeleteDataTask(this.context, continuation2);
        // The scope argument is kept for invokeSuspend, which casts it to TaskScope.
        deleteDataTask.scope = obj;
        return deleteDataTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteDataTask deleteDataTask = (DeleteDataTask) create((TaskScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deleteDataTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TaskScope taskScope = (TaskScope) this.scope;
        // obj is checked by Results.throwOnFailure before any network work starts.
        Results.throwOnFailure(obj);
        Context context = this.context;
        // A failed request, or an HTTP error status (execute() does not throw on one), is only
        // logged, so the deletion on the device goes on.
        try {
            FirebaseIdProvider provider = (FirebaseIdProvider) FirebaseIdProvider.FACTORY_HOLDER.getValue();
            String firebaseId = provider.getFirebaseId();
            String userId = provider.preferences.getUserId();
            LazyValue lazyValue = ApiClientHolder.HOLDER;
            lazyValue.getClass();
            ApiClientHolder apiClientHolder = (ApiClientHolder) lazyValue.getOrCompute(context);
            Logger2 logger2 = CcpaLogs.LOGGER;
            Level level = Level.INFO;
            level.getClass();
            if (logger2.enabled) {
                logger2.logger.log(level, "[StopAppManager] Send delete my data request.");
            }
            OkHttpClient client = apiClientHolder.getClient();
            Request.Builder builder = new Request.Builder();
            StopAppRequests requests = StopAppRequests.INSTANCE;
            // The host depends on whether the app is debuggable, so debug builds reach the test
            // host; the path /api/v1/device is the same for both.
            Request.Builder url = builder.url(HttpUrl.Companion.get((AppUtils.isDebuggable(context) ? "https://consent-test.vendor.example" : "https://consent.vendor.example") + "/api/v1/device"))
                    .header("x-easy-eaid", firebaseId).header("x-easy-euid", userId);
            // The body is built on each call and sent as application/json.
            String body = new JSONObject().put("reason", 1).toString();
            body.getClass();
            Response response = client.newCall(url.delete(RequestBody.Companion.create(body, MediaType.Companion.parse("application/json"))).build())
                    .execute();
            // Closing first still works here because code() and message() come from the status
            // line, not the body.
            response.close();
            if (!response.isSuccessful() && logger2.enabled) {
                logger2.logger.log(Level.WARNING, "[StopAppManager] Delete my data: Response{code=" + response.code() + ", message=" + response.message() + "}");
            }
        } catch (Throwable th) {
            Logger2 logger2 = CcpaLogs.LOGGER;
            if (logger2.enabled) {
                logger2.logger.log(Level.SEVERE, "[StopAppManager] Delete my data request failed.", th);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
