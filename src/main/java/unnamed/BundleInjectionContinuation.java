/*
 * A two-argument suspend lambda that takes an AnalyticsEvent and merges a stored Bundle into the
 * event's payload data before handing the event to the adapter's sendEvent. The Bundle comes from
 * the session source's pauseFlags, looked up by the adapter's adapterConfig. The id byte picks one
 * of two variants: variant 0 skips the merge when the payload is locked, and any other id merges
 * whenever a bundle is stored. invoke builds a fresh copy through create, which keeps the event in
 * L$0, and runs that copy's invokeSuspend at once with Unit.
 */
package unnamed;

import android.os.Bundle;

public final class BundleInjectionContinuation extends SuspendLambda implements BinaryInvoker {
    /**
     * Picks the variant; create keeps 0 as 0 and turns every other value into 1.
     */
    public final byte id;
    /**
     * Holds the argument given to create; invokeSuspend casts it back to AnalyticsEvent.
     */
    public Object L$0;
    public final AdapterBase2 this$0;
    public final SessionSource this$1;

    public BundleInjectionContinuation(SessionSource sessionSource, AdapterBase2 adapterBase2, kotlin.coroutines.Continuation continuation2, byte id) {
        super(2, continuation2);
        this.id = id;
        this.this$1 = sessionSource;
        this.this$0 = adapterBase2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        switch (this.id) {
            case 0:
                BundleInjectionContinuation bundleInjectionContinuation = new BundleInjectionContinuation(this.this$1, this.this$0, completion, (byte) 0);
                bundleInjectionContinuation.L$0 = obj;
                return bundleInjectionContinuation;
            default:
                BundleInjectionContinuation bundleInjectionContinuation2 = new BundleInjectionContinuation(this.this$1, this.this$0, completion, (byte) 1);
                bundleInjectionContinuation2.L$0 = obj;
                return bundleInjectionContinuation2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                ((BundleInjectionContinuation) create((AnalyticsEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((BundleInjectionContinuation) create((AnalyticsEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SessionSource sessionSource = this.this$1;
        AnalyticsEvent event = (AnalyticsEvent) this.L$0;
        AdapterBase2 adapterBase2 = this.this$0;
        switch (this.id) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // In this variant a locked payload is sent unchanged.
                if (!event.payload.isLocked()) {
                    Bundle bundle = (Bundle) sessionSource.pauseFlags.get(adapterBase2.adapterConfig);
                    if (bundle != null) {
                        // Bundle.putAll overwrites any payload keys that the stored bundle also
                        // holds.
                        event.payload.getData().putAll(bundle);
                    }
                }
                adapterBase2.sendEvent(event);
                break;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // This variant has no lock check, so a stored bundle is merged even into a locked
                // payload.
                Bundle bundle = (Bundle) sessionSource.pauseFlags.get(adapterBase2.adapterConfig);
                if (bundle != null) {
                    event.payload.getData().putAll(bundle);
                }
                adapterBase2.sendEvent(event);
                break;
            }
        }
        return unit;
    }
}
