/*
 * One adapter object stands in for many single-method callbacks: it holds a target and a tag, and
 * each interface method casts target to the type it needs and forwards the call. Methods with
 * several behaviours switch on tag, so the tag and target given to the constructor must match the
 * method that will be called, or the cast fails. Methods that ignore tag, such as subscribe,
 * onSample and onSuccess, use target the same way for every tag.
 */
package unnamed;

import android.view.View;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.lorrafen.fastplayable.FastPlayablePlugin;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ironsource.adapters.fyber.FyberAdapter;

import java.util.List;

public final class ListenerAdapter2 implements MappingFunction, FilterPredicate, TimeConverter, ListenerEvent, EmitterSubscriber, OnSuccessListener, ElementMapper, ElementPredicate, SampleSink,
        com.chartboost.sdk.impl.ul.b, InsetsListener, OnFyberMarketplaceInitializedListener, BinaryFunction {
    public final byte tag;
    /**
     * Object that calls are forwarded to; its required type depends on tag and on which method is
     * invoked.
     */
    public final Object target;

    public ListenerAdapter2(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public long convertTime(long l1) {
        // Multiplies l1 by the table's sampleRate, divides by 1,000,000, and passes the result to
        // constrainValue with the limits 0 and totalSamples - 1; for example, l1 500000 at
        // sampleRate 48000 gives 24000. Tag 15 and the other tags differ only in which helper
        // class is called.
        switch (tag) {
            case 15:
                SeekTable table = (SeekTable) target;
                return Util2.constrainValue(l1 * table.sampleRate / 1000000L, 0L, table.totalSamples - 1L);
            default:
                SeekTable table1 = (SeekTable) target;
                return Constants6.constrainValue(l1 * table1.sampleRate / 1000000L, 0L, table1.totalSamples - 1L);
        }
    }

    @Override
    public Object apply(Object p) {
        // Each case null-checks p through getClass, so a null argument throws, then invokes the
        // held function and casts its result to the type that case expects; tags other than 11,
        // 13, 24, 25 and 26 take the default branch.
        switch (tag) {
            case 11:
                IntResultFunction intResultFunction = (IntResultFunction) target;
                p.getClass();

                return (Integer) intResultFunction.invoke(p);
            case 13:
                ResultFunction resultFunction = (ResultFunction) target;
                FastPlayablePlugin instance = FastPlayablePlugin.instance;
                p.getClass();
                return (String) resultFunction.invoke(p);
            case 24:
                ConsentDecisionHandler consentDecisionHandler = (ConsentDecisionHandler) target;
                p.getClass();
                return (ActivityEvent) consentDecisionHandler.invoke(p);
            case 25:
                ResultFunction resultFunction2 = (ResultFunction) target;
                p.getClass();
                return (StateSnapshot) resultFunction2.invoke(p);
            case 26:
                ConsentStepAction consentStepAction = (ConsentStepAction) target;
                p.getClass();
                return (List) consentStepAction.invoke(p);
            default:
                ConsentStepAction consentStepAction2 = (ConsentStepAction) target;
                p.getClass();
                return (ObservableStream) consentStepAction2.invoke(p);
        }
    }

    @Override
    public void onSample(long timeUs, SampleBuffer sampleBuffer) {
        // Hands the sample time and buffer to dispatchSample together with the host's
        // trackOutputs.
        FlowBuilderKt.dispatchSample(timeUs, sampleBuffer, ((SampleConsumerHost) this.target).trackOutputs);
    }

    @Override
    public void subscribe(ValueEmitter emitter) {
        View view = (View) this.target;
        // A layout callback bound to emitter is added to the view's tree observer, and a remover
        // for that same callback is wrapped and attached to emitter through DisposableUtils.
        GlobalLayoutCallback globalLayoutCallback = new GlobalLayoutCallback(view, emitter, (byte) 1);
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutCallback);
        LayoutListenerRemover remover = new LayoutListenerRemover(view, globalLayoutCallback, (byte) 2);
        DisposableUtils.attach(emitter, new RunnableCancellation(remover, (byte) 0));
    }

    @Override
    public void invoke(Object p) {
        // Tags 0 to 7 and the default pass the held value (audio attributes, track selection
        // parameters, cues, metadata or device info) to the matching callback on p, which must be
        // a Player.Listener or a PlayerEventListener depending on the case.
        switch (tag) {
            case 0:
                AudioAttributes audioAttributes = (AudioAttributes) target;
                Player.Listener listener = (Player.Listener) p;
                listener.onAudioAttributesChanged(audioAttributes);
                return;
            case 1:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) target;
                Player.Listener listener2 = (Player.Listener) p;
                listener2.onTrackSelectionParametersChanged(trackSelectionParameters);
                return;
            case 2:
                CueBatch cueBatch = (CueBatch) target;
                PlayerEventListener eventListener = (PlayerEventListener) p;
                eventListener.onCues(cueBatch);
                return;
            case 3:
                CueGroup cueGroup = (CueGroup) target;
                Player.Listener listener3 = (Player.Listener) p;
                listener3.onCues(cueGroup);
                return;
            case 4:
                com.google.android.exoplayer2.c cVar = (com.google.android.exoplayer2.c) target;
                Player.Listener listener4 = (Player.Listener) p;
                listener4.onMediaMetadataChanged(com.google.android.exoplayer2.d.h(cVar.b));
                return;
            case 5:
                VideoEntries videoEntries = (VideoEntries) target;
                PlayerEventListener eventListener2 = (PlayerEventListener) p;
                eventListener2.onMetadata(videoEntries);
                return;
            case 6:
                Metadata metadata = (Metadata) target;
                Player.Listener listener5 = (Player.Listener) p;
                listener5.onMetadata(metadata);
                return;
            case 7:
                DeviceInfo deviceInfo = (DeviceInfo) target;
                Player.Listener listener6 = (Player.Listener) p;
                listener6.onDeviceInfoChanged(deviceInfo);
                return;
            default:
                DeviceDescriptor deviceDescriptor = (DeviceDescriptor) target;
                PlayerEventListener eventListener3 = (PlayerEventListener) p;
                eventListener3.onDeviceInfoChanged(deviceDescriptor);
                return;
        }
    }

    @Override
    public void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus) {
        FyberAdapter.b((FyberAdapter) this.target, fyberInitStatus);
    }

    /**
     * Success results go straight to the held SuccessCallback, whatever the tag.
     */
    @Override
    public void onSuccess(Object p) {
        ((SuccessCallback) this.target).invoke(p);
    }

    @Override
    public boolean test(Object p) {
        // Uses the same null check on p as apply; the function's Boolean result is unboxed, so a
        // null result throws a NullPointerException. Tags 10, 21 and 22 have their own cases and
        // the default handles the rest, all with the same behaviour.
        switch (tag) {
            case 10:
                ResultFunction resultFunction = (ResultFunction) this.target;
                p.getClass();
                return (Boolean) resultFunction.invoke(p);
            case 21:
                ResultFunction resultFunction2 = (ResultFunction) this.target;
                p.getClass();
                return (Boolean) resultFunction2.invoke(p);
            case 22:
                ResultFunction resultFunction3 = (ResultFunction) this.target;
                p.getClass();
                return ((Boolean) resultFunction3.invoke(p)).booleanValue();
            default:
                ResultFunction resultFunction4 = (ResultFunction) this.target;
                p.getClass();
                return ((Boolean) resultFunction4.invoke(p)).booleanValue();
        }
    }

    @Override
    public WindowInsetsValue applyInsets(View view, WindowInsetsValue insets) {
        return FullscreenAdActivity.a((FullscreenAdActivity) this.target, view, insets);
    }

    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override
    public Object apply(Object p, Object p2) {
        // Both arguments are null-checked; tag 23 casts the pair function's result to Boolean, and
        // every other tag casts it to BlockReason.
        switch (tag) {
            case 23:
                PairFunction pairFunction = (PairFunction) target;
                p.getClass();
                p2.getClass();
                return (Boolean) pairFunction.invoke(p, p2);
            default:
                PairFunction pairFunction2 = (PairFunction) target;
                p.getClass();
                p2.getClass();
                return (BlockReason) pairFunction2.invoke(p, p2);
        }
    }
}
