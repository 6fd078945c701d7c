/*
 * Coroutine body that reports an ad state string. The variant picks the message name for
 * interstitial, rewarded or cross-promo. The state is wrapped as a JSON object under key state,
 * and a HandlerRunnable carrying the name and payload is posted to UnityMessageDispatcher's main
 * handler. create makes a new instance with the same state and variant for each coroutine start,
 * and invoke runs that new instance's body at once.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateBroadcastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the interstitial message, 1 the rewarded message, and any other value the
     * cross-promo message.
     */
    public final byte variant;
    public final String $state;

    public StateBroadcastAction(String state, kotlin.coroutines.Continuation continuation, byte variant) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation);
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every branch copies the same state and variant, so the new instance behaves exactly like
        // this one.
        switch (this.variant) {
            case 0:
                return new StateBroadcastAction(this.$state, continuation, (byte) 0);
            case 1:
                return new StateBroadcastAction(this.$state, continuation, (byte) 1);
            default:
                return new StateBroadcastAction(this.$state, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (variant) {
            case 0:
                // Builds a fresh instance bound to the given continuation and runs its body
                // immediately with Unit as the resumed value.
                return ((StateBroadcastAction) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateBroadcastAction) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateBroadcastAction) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String state = this.$state;
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value holds a failure instead of a normal result.
                ResultKt.throwOnFailure(obj);
                HashMap hashMap = new HashMap();
                hashMap.put("state", state);
                // The payload is a one-key JSON object; for example, state loaded gives
                // {"state":"loaded"}.
                String payload = new JSONObject(hashMap).toString();
                HandlerRunnable handlerRunnable = new HandlerRunnable((byte) 0, "EAInterstitialStateChanged", payload);
                Handler handler = UnityMessageDispatcher.mainHandler;
                // With no main handler set, the message is dropped without error and Unit is still
                // returned.
                if (handler != null) {
                    handler.post(handlerRunnable);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("state", state);
                String payload2 = new JSONObject(hashMap2).toString();
                HandlerRunnable handlerRunnable2 = new HandlerRunnable((byte) 0, "EARewardedStateChanged", payload2);
                Handler handler2 = UnityMessageDispatcher.mainHandler;
                if (handler2 != null) {
                    handler2.post(handlerRunnable2);
                }
                return Unit.INSTANCE;
            // Reached for any variant other than 0 or 1.
            default:
                ResultKt.throwOnFailure(obj);
                HashMap hashMap3 = new HashMap();
                hashMap3.put("state", state);
                String payload3 = new JSONObject(hashMap3).toString();
                HandlerRunnable handlerRunnable3 = new HandlerRunnable((byte) 0, "ECrossPromoCallbackChanged", payload3);
                Handler handler3 = UnityMessageDispatcher.mainHandler;
                if (handler3 != null) {
                    handler3.post(handlerRunnable3);
                }
                return Unit.INSTANCE;
        }
    }
}
