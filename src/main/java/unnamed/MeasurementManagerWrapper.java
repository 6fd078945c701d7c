/*
 * Adapts Android's callback-based MeasurementManager to Kotlin suspend functions: each instance
 * method forwards to a static twin that takes the wrapper explicitly. The callback-based methods
 * wrap the caller's intercepted continuation in a cancellable continuation, hand the manager a
 * CallbackExecutor plus a ContinuationOutcomeReceiver built on it, then return whatever
 * getResult() gives, either a value or the suspension marker. registerWebSource instead runs a
 * TaskCoroutine through ContextUtils.runScoped. A null manager is rejected when the wrapper is
 * built.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装 {@link MeasurementManager}，提供挂起函数；
 */
public abstract class MeasurementManagerWrapper {

    public final MeasurementManager manager;

    public MeasurementManagerWrapper(MeasurementManager manager) {
        // getClass() makes a null manager fail here with NullPointerException instead of at the
        // first call.
        manager.getClass();
        this.manager = manager;
    }


    /**
     * 删除注册；总是抛出 {@link NullPointerException}
     */
    public static Object deleteRegistrations(final MeasurementManagerWrapper $this, RegistrationDeletionRequest variable, Continuation<? super Unit> continuation) {
        Continuation c = CoroutineIntrinsics.intercepted(continuation);
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, c);
        cc.initCancellability();
        MeasurementManager measurementmanager = $this.manager;
        throw null;
    }

    /**
     * 返回当前测量 API 状态
     */
    public static Object getMeasurementStatus(MeasurementManagerWrapper $this, Continuation<? super Integer> continuation){
        Continuation c = CoroutineIntrinsics.intercepted(continuation);
        // cc is made cancellable before the manager receives it, so no callback can resume it
        // first.
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, c);
        cc.initCancellability();
        final kotlinx.coroutines.CancellableContinuation cc2 = cc;
        // The status integer is the result: getResult() returns it if already delivered, otherwise
        // COROUTINE_SUSPENDED, which the caller passes upward unchanged.
        $this.manager.getMeasurementApiStatus(new CallbackExecutor((byte)2), new ContinuationOutcomeReceiver(cc));
        return cc2.getResult();

    }


    /**
     * 在协程作用域中执行注册；请求参数未被使用
     */
    public static Object registerWebSource(MeasurementManagerWrapper $this, final WebSourceRequest request,  Continuation<? super Unit> continuation2) {
        // The scoped TaskCoroutine is built from this wrapper; a suspension marker passes through,
        // and any other result is replaced by Unit.
        Object obj = ContextUtils.runScoped(new TaskCoroutine($this, null, (byte)22), continuation2);
        if(obj == CoroutineSingletons.COROUTINE_SUSPENDED)
            return obj;
        else
            return Unit.INSTANCE;
    }
    /**
     * 注册事件源
     * @param uri  reporting URI
     * @param inputEvent 可为空的输入事件
     */
    public static Object registerSource(final MeasurementManagerWrapper $this, final Uri uri, final InputEvent inputEvent, Continuation<? super Unit> continuation) {
        Continuation c = CoroutineIntrinsics.intercepted(continuation);
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, c);
        cc.initCancellability();
        final kotlinx.coroutines.CancellableContinuation cc2 = cc;
        // inputEvent may be null, as the instance signature allows; the executor and receiver are
        // built the same way as in getMeasurementStatus.
        $this.manager.registerSource(uri, inputEvent, new CallbackExecutor((byte)2), new ContinuationOutcomeReceiver(cc));
        // Unlike getMeasurementStatus, a delivered result is dropped and Unit returned; only the
        // suspension marker is passed up.
        Object obj = cc2.getResult();
        if(obj == CoroutineSingletons.COROUTINE_SUSPENDED)
            return obj;
        else
            return Unit.INSTANCE;
    }

    /**
     * 注册触发器
     */
    public static Object registerTrigger(final MeasurementManagerWrapper $this, Uri uri, Continuation<? super Unit> continuation2)
    {

        Continuation y = CoroutineIntrinsics.intercepted(continuation2);
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, y);
        cc.initCancellability();
        final kotlinx.coroutines.CancellableContinuation cc2 = cc;
        // Same suspend pattern as registerSource, without an input event.
        $this.manager.registerTrigger(uri, new CallbackExecutor((byte)2), new ContinuationOutcomeReceiver(cc));
        Object obj = cc2.getResult();
        if(obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * 总是抛出 {@link NullPointerException}
     */
    public static Object registerWebTrigger(MeasurementManagerWrapper measurementmanagerwrapper, WebTriggerRequest variable2, Continuation<? super Unit> continuation)
    {
        Continuation c = CoroutineIntrinsics.intercepted(continuation);
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, c);
        cc.initCancellability();
        MeasurementManager measurementmanager = measurementmanagerwrapper.manager;
        throw null;
    }

    /**
     * 总是抛出 {@link NullPointerException}
     */
    public static Object registerAppSource(MeasurementManagerWrapper $this, AppSourceRequest variable3, Continuation<? super Unit> continuation)
    {
        Continuation  c = CoroutineIntrinsics.intercepted(continuation);
        kotlinx.coroutines.CancellableContinuation cc = new kotlinx.coroutines.CancellableContinuation(1, c);
        cc.initCancellability();
        MeasurementManager measurementmanager = $this.manager;
        throw null;
    }


    /**
     * The instance methods below only forward to the static forms with this as the wrapper, so
     * changes in behaviour belong in the static methods.
     */
    @Nullable
    public Object deleteRegistrations(@NotNull RegistrationDeletionRequest variablerequest, @NotNull Continuation<? super Unit> continuation) {
        return deleteRegistrations(MeasurementManagerWrapper.this, variablerequest, continuation);
    }

    @Nullable
    public Object getMeasurementStatus(@NotNull Continuation<? super Integer> continuation)
    {
        return getMeasurementStatus(MeasurementManagerWrapper.this, continuation);
    }

    @Nullable
    public Object registerWebSource(@NotNull WebSourceRequest registrationrequest, @NotNull Continuation<? super Unit> continuation) {
        return registerWebSource(MeasurementManagerWrapper.this, registrationrequest, continuation);
    }

    @Nullable
    public Object registerSource(@NotNull Uri uri, @Nullable InputEvent inputevent, @NotNull Continuation<? super Unit> continuation) {
        return registerSource(MeasurementManagerWrapper.this, uri, inputevent, continuation);
    }


    @Nullable
    public Object registerTrigger(@NotNull Uri uri, @NotNull Continuation<? super Unit> continuation) {
        return registerTrigger(MeasurementManagerWrapper.this, uri, continuation);
    }

    @Nullable
    public Object registerWebTrigger(@NotNull WebTriggerRequest variable2, @NotNull Continuation<? super Unit> continuation) {
        return registerWebTrigger(MeasurementManagerWrapper.this, variable2, continuation);
    }

    @Nullable
    public Object registerAppSource(@NotNull AppSourceRequest variable3, @NotNull Continuation<? super Unit> continuation) {
        return registerAppSource(MeasurementManagerWrapper.this, variable3, continuation);
    }

}
