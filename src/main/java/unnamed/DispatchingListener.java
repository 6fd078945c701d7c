/*
 * Implements many single-method callback interfaces from the app and from several ad and
 * networking libraries, and forwards each call to one stored delegate. The delegate is kept as
 * Object and cast on each call to the type that method expects. An instance therefore works only
 * for the methods that match its delegate's real type, and a mismatch throws ClassCastException.
 * Methods shared by several interfaces (apply, test, onCloseButtonVisible, onResult) branch on the
 * dispatchType byte to pick the cast and the target. Both fields are final, so an instance's
 * routing never changes.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.Display;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.V1;
import com.ironsource.adapters.verve.VerveAdapter;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.smaato.sdk.ng.interstitial.viewModel.VastInterstitialViewModel;
import com.smaato.sdk.ng.rewarded.viewModel.VastRewardedViewModel;
import com.smaato.sdk.ng.vpaid.CloseButtonListener;
import com.zmaticoo.sdk.flow.components.VastCompanionComponent;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.provider.TopicProvider;

import okhttp3.EventListener;

public final class DispatchingListener implements ResultMapper, AdEventSink, TopicProvider.Callback,
        com.smaato.sdk.ng.provider.TopicProvider.Callback, ResultSupplier, SampleSink, EventListener.Factory,
        com.applovin.shadow.okhttp3.EventListener.Factory, Continuation, OnSuccessListener,
        com.mbridge.msdk.config.activity.backdispatcher.b, com.zmaticoo.sdk.flow.model.c, CloseButtonListener,
        net.pubnative.lite.sdk.vpaid.CloseButtonListener, BinaryFunction, HyBid.InitialisationListener
{
    /**
     * Selects the branch in the switching methods. A value not listed in a switch falls to that
     * switch's default; for example, dispatchType 3 in apply goes to ConverterFunction.
     */
    public final byte dispatchType;
    public final Object delegate;

    public DispatchingListener(final Object delegate, final byte dispatchType) {
        this.dispatchType = dispatchType;
        this.delegate = delegate;
    }
    
    @Override
    public void a() {
        VCCpt.i((VCCpt)this.delegate);
    }
    
    @Override
    public Object apply(final Object o) {
        // Cases 0 and 20 discard the callback's return value and yield Unit.INSTANCE. Cases 2, 19,
        // 21, 23, 24 and 25 pass the callback's own result back.
        switch (this.dispatchType) {
            default: {
                return ((ConverterFunction)this.delegate).invoke(o);
            }
            case 0: {
                final Callback1 callback = (Callback1)this.delegate;
                final Callback1 callback2 = callback;
                final Object o2 = o;
                callback2.invoke(o2);
                return Unit.INSTANCE;
            }
            case 2: {
                return ((Callback1)this.delegate).invoke(o);
            }
            case 19: {
                return ((Callback2)this.delegate).invoke(o);
            }
            case 20: {
                final Object delegate = this.delegate;
                ((Callback3)delegate).invoke(o);
                return Unit.INSTANCE;
            }
            case 21: {
                return ((Callback3)this.delegate).invoke(o);
            }
            case 23: {
                return ((RequestDispatcher)this.delegate).invoke(o);
            }
            case 24: {
                return ((Callback3)this.delegate).invoke(o);
            }
            case 25: {
                return ((Callback2)this.delegate).invoke(o);
            }
        }
    }
    
    /**
     * Frame duration is 1e9 divided by the refresh rate, truncated to long, so 60 Hz gives
     * 16666666. The early offset is 80 percent of that with integer division: 16666666 × 80 / 100
     * = 13333332.
     */
    public void updateRefreshRate(final Display display) {
        final VideoFrameHelper videoFrameHelper = (VideoFrameHelper)this.delegate;
        if (display != null) {
            videoFrameHelper.frameDurationUs = (long)(1.0E9 / display.getRefreshRate());
            videoFrameHelper.earlyOffsetUs = videoFrameHelper.frameDurationUs * 80L / 100L;
            return;
        }
        // Without a display, both fields get Long.MIN_VALUE + 1 instead of a computed value.
        SuspendHelper.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        videoFrameHelper.frameDurationUs = -9223372036854775807L;
        videoFrameHelper.earlyOffsetUs = -9223372036854775807L;
    }
    
    @Override
    public void onSample(final long n, final SampleBuffer sampleBuffer) {
        FlowBuilderKt.release(n, sampleBuffer, ((FrameReleaser)this.delegate).sink);
    }
    
    @Override
    public com.applovin.shadow.okhttp3.EventListener create(final Call call) {
        return Util.a((com.applovin.shadow.okhttp3.EventListener)this.delegate, call);
    }
    
    @Override
    public Object execute() {
        final LogEventStore logEventStore = (LogEventStore)((StoreHolder)this.delegate).store;
        final SQLiteDatabase database = logEventStore.getDatabase();
        // Both statements run in one transaction. setTransactionSuccessful is reached only if both
        // succeed, so a failure in either is rolled back when endTransaction runs in finally.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.lastMetricsUpload.getTime()).execute();
            database.setTransactionSuccessful();
            return null;
        }
        finally {
            database.endTransaction();
        }
    }
    
    @Override
    public void onCloseButtonVisible() {
        // Cases 14 (interstitial) and 16 (rewarded) call one library's view models. Case 15
        // (interstitial) and the default (rewarded) call the same-named classes of the other
        // library. Any type other than 14, 15 or 16 goes to the second library's rewarded model.
        switch (this.dispatchType) {
            default: {
                net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel.b((net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel)this.delegate);
                return;
            }
            case 16: {
                VastRewardedViewModel.h((VastRewardedViewModel)this.delegate);
                return;
            }
            case 15: {
                net.pubnative.lite.sdk.interstitial.viewModel.VastInterstitialViewModel.b((net.pubnative.lite.sdk.interstitial.viewModel.VastInterstitialViewModel)this.delegate);
                return;
            }
            case 14: {
                VastInterstitialViewModel.i((VastInterstitialViewModel)this.delegate);
                return;
            }
        }
    }
    
    @Override
    public void onInitialisationFinished(final boolean b) {
        VerveAdapter.a((VerveAdapter)this.delegate, b);
    }
    
    @Override
    public void onResult(final List list) {
        // Type 4 goes to the topic manager imported by simple name; every other type goes to the
        // fully qualified one from the other library.
        switch (this.dispatchType) {
            default: {
                com.smaato.sdk.ng.TopicManager.a((com.smaato.sdk.ng.TopicManager)this.delegate, list);
                return;
            }
            case 4: {
                TopicManager.a((TopicManager)this.delegate, list);
                return;
            }
        }
    }
    
    @Override
    public void onSuccess(final Object o) {
        V1.a((Callback1)this.delegate, o);
    }
    
    @Override
    public boolean test(final Object o) {
        // Case 18 and the default both call ConverterFunction; only type 1 uses Predicate1. The
        // result is unboxed to boolean, so a null result throws.
        switch (this.dispatchType) {
            default: {
                return (boolean)((ConverterFunction)this.delegate).invoke(o);
            }
            case 18: {
                return (boolean)((ConverterFunction)this.delegate).invoke(o);
            }
            case 1: {
                return (boolean)((Predicate1)this.delegate).invoke(o);
            }
        }
    }
    
    @Override
    public Object then(final Task task) {
        ((CountDownLatch)this.delegate).countDown();
        return null;
    }
    
    @Override
    public void a(final String s, final Object o) {
        ((VastCompanionComponent)this.delegate).a(s, o);
    }
    
    @Override
    public EventListener create(final okhttp3.Call call) {
        return okhttp3.internal.Util.a((EventListener)this.delegate, call);
    }
    
    @Override
    public Object apply(final Object o, final Object o2) {
        final BinaryOpFunction binaryOpFunction = (BinaryOpFunction)this.delegate;
        // The first argument is cast to ActivityEvent; the second passes through unchanged.
        return binaryOpFunction.invoke((ActivityEvent)o, o2);
    }
}
