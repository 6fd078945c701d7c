/*
 * Bridges several callback-style APIs to a cancellable coroutine continuation: each listener
 * method resumes the shared continuation with either a success value or a Failure that wraps the
 * error. A continuation can be resumed only once, so each instance serves one pending call.
 * Results come from Retrofit calls, billing purchase queries, task failures, an enabled-state read
 * and a completion observer.
 */
package unnamed;

import com.adjust.sdk.OnIsEnabledListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnFailureListener;

import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Level;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter that resumes a continuation when various kinds of callbacks complete.
 * The receiving type varies depending on the callback.
 */
public final class ContinuationCallback implements OnIsEnabledListener, OnFailureListener, Callback, PurchasesResponseListener, CompletionObserver {

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Disposable handle) {
        // Registers a CallbackHandler built around the handle as the continuation's cancel
        // callback, so it runs if the coroutine is cancelled.
        CallbackHandler handler = new CallbackHandler(handle, (byte) 29);
        continuation.onCancel(handler);
    }

    @Override
    public void onComplete() {
        // Completion carries no value, so the continuation resumes with Unit.
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onError(Throwable e) {
        continuation.resumeWith(ResultKt.failureOf(e));
    }

    @Override
    public void onFailure(Call realCall, Throwable throwable) {
        Failure failure = new Failure(throwable);
        continuation.resumeWith(failure);
    }

    @Override
    public void onIsEnabledRead(boolean enabled) {
        Boolean value = enabled;
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // Resumes only while the continuation is still active, so a callback that arrives after
        // cancellation or completion is dropped instead of resuming a second time.
        if (continuation.getState() instanceof ActiveState) {
            continuation.resumeWith(value);
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        LogChannel channel = RestoreActionLogs.channel;
        Level level = Level.FINE;
        if (channel.enabled) {
            channel.logger.log(level,
                    "[RestoreAction] subscribe: queryPurchasesAsync(billingResult:" + billingResult + ", purchaseList:" + purchases
                    + ")");
        }
        int responseCode = billingResult.getResponseCode();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // Response code 0 is the billing library's OK; any other code is mapped to a
        // BillingException and delivered as a failure.
        if (responseCode == 0) {
            continuation.resumeWith(purchases);
            return;
        }
        int errorCode = BillingException.ERROR_CODE;
        BillingException error = ErrorMapper.fromResponseCode(billingResult.getResponseCode());
        continuation.resumeWith(new Failure(error));
    }

    @Override
    public void onResponse(Call realCall, Response response) {
        boolean successful = response.raw().isSuccessful();
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // isSuccessful covers HTTP 2xx statuses; any other status becomes a ParseException that
        // carries the whole response.
        if (successful) {
            Object body = response.body();
            // A successful response with no body is treated as an error, which names the service
            // class and method read from the ServiceInvocation tag on the request.
            if (body == null) {
                ServiceInvocation invocation = (ServiceInvocation) realCall.request().tag(ServiceInvocation.class);
                Class service = invocation.service;
                Method method = invocation.method;
                NullResponseException exception = new NullResponseException("Response from " + service.getName() + "."
                        + method.getName() + " was null but response body type was declared as non-null");
                continuation.resumeWith(new Failure(exception));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        ParseException error = new ParseException(response);
        continuation.resumeWith(new Failure(error));
    }

    public ContinuationCallback(PurchaseSource source, kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Exception e) {
        Failure failure = new Failure(e);
        continuation.resumeWith(failure);
    }
}
