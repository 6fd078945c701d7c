/*
 * Gathers many small zero-argument actions into one class: the type byte picks what invoke does
 * with the untyped payload. The payload must be the type that case casts to, or invoke fails with
 * a ClassCastException. Some cases act on the payload and return Unit, such as setting the ifa,
 * running it, closing a dialog or dismissing one. Some build log messages only when invoked.
 * Others create or fetch an object from the payload: a rendering helper, element group, background
 * detector, cache storage, state handle, audio focus request, or a context from
 * ContextUtils.create. The default case returns a ValueHolder's value.
 */
package io.bidmachine;

import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;
import android.webkit.ConsoleMessage;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.core.CoreLogger;
import io.bidmachine.iab.IabCallbackError;
import io.bidmachine.iab.mraid.MraidOrientationProperties;
import io.bidmachine.iab.utils.IabUtils;
import io.bidmachine.internal.ContextResolver;
import io.bidmachine.internal.EncodedData;
import io.bidmachine.internal.ScopeOwner;
import io.bidmachine.nativead.view.NativeRenderingView;
import io.bidmachine.rendering.RenderingHelper;
import io.bidmachine.rendering.internal.RenderingConfig;
import io.bidmachine.rendering.internal.adform.html.HtmlAdFormAction;
import io.bidmachine.rendering.internal.controller.NamedController;
import io.bidmachine.rendering.internal.groups.ElementGroup;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundDetector;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundParams;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundStrategy;
import io.bidmachine.rendering.internal.repository.CacheRepository;
import io.bidmachine.rendering.internal.state.StateController;
import io.bidmachine.rendering.internal.state.StateHandle;
import io.bidmachine.rendering.internal.view.privacy.PrivacyDialogView;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.rendering.view.RenderingDialog;
import io.bidmachine.util.AudioFocusListener;
import io.bidmachine.util.ComponentInfo;
import io.bidmachine.util.ScopeProvider;
import io.bidmachine.util.ValueHolder;
import io.bidmachine.util.cache.CacheScopeOwner;
import io.bidmachine.util.cache.CacheStorage;
import io.bidmachine.util.file.DiskSpaceStats;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Action;
import unnamed.Unit;
import unnamed.ComposableLambdaBase;
import unnamed.ContextUtils;
import unnamed.ActivityEvent;
import unnamed.CallbackDispatcher;
import unnamed.ImmutableMapBuilder;
import unnamed.LazyHolder;
import unnamed.ObjectHelper;
import unnamed.StringUtils2;
import unnamed.Strings;
import unnamed.SuspendHelper;

public final class TaggedAction extends ComposableLambdaBase implements Action {
    public final byte type;
    /**
     * No type check happens at construction; a mismatch with the type byte only shows up when
     * invoke runs.
     */
    public final Object payload;

    public TaggedAction(Object o, byte type) {
        super(0);
        this.type = type;
        payload = o;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Overwrites the device's advertising identifier on the builder with the all-zero UUID
            // literal.
            case 0:
                ((Context.Device.Builder) this.payload).setIfa("00000000-0000-0000-0000-000000000000");
                return Unit.INSTANCE;
            case 1:
                return "Callback - onError: " + (IabCallbackError) this.payload;
            case 2:
                return "Callback - onOrientation: " + (MraidOrientationProperties) this.payload;
            case 3:
                Object[] args = (Object[]) this.payload;
                // The format string has no specifiers, so the copied arguments never appear in the
                // text.
                return String.format("Show failed: interstitial is not ready", Arrays.copyOf(args, args.length));
            case 4:
                String message = ((ConsoleMessage) this.payload).message();
                return StringUtils2.replace(message, "AppodealAlert:", "", false);
            case 5:
                int orientation = ((Configuration) this.payload).orientation;
                Handler handler = IabUtils.handler;
                StringBuilder append4 = new StringBuilder("onConfigurationChanged: ");
                String orientationName = "UNKNOWN";
                // The orientation values 0, 1 and 2 map to UNDEFINED, PORTRAIT and LANDSCAPE; any
                // other value, such as the deprecated square value 3, prints UNKNOWN.
                switch (orientation) {
                    case 0:
                        orientationName = "UNDEFINED";
                        break;
                    case 1:
                        orientationName = "PORTRAIT";
                        break;
                    case 2:
                        orientationName = "LANDSCAPE";
                        break;
                }
                return append4.append(orientationName).toString();
            case 6:
                // Combines a default context with the owner's scopeContext; cases 25 and 26 do the
                // same with other scope sources.
                return ContextUtils.create(SuspendHelper.combine(ObjectHelper.defaultContext(), ((ScopeOwner) this.payload).scopeContext));
            case 7:
                Object parsed = null;
                String rawValue = ((EncodedData) this.payload).value;
                // Null or empty input returns null without parsing; a parse failure also returns
                // null and reaches the logger only when its b_3 field is 26.
                if (rawValue != null && rawValue.length() != 0) {
                    try {
                        parsed = com.facebook.appevents.m.c(rawValue);
                    } catch (Throwable th) {
                        io.bidmachine.media3.exoplayer.trackselection.b logger = CoreLogger.delegate;
                        switch (logger.b_3) {
                            case 26:
                                logger.z(6, null, null, null, th);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return parsed;
            case 8:
                ((HtmlAdFormAction) this.payload).run();
                return Unit.INSTANCE;
            case 9:
                ((CallbackDispatcher) this.payload).run();
                return Unit.INSTANCE;
            case 10:
                AtomicBoolean atomicBoolean = RenderingHelper.initialized;
                android.content.Context context = ((NativeRenderingView) this.payload).getContext();
                return RenderingHelper.obtain(ContextResolver.resolve(context));
            case 11:
                return new ElementGroup(((RenderingModel) this.payload).elements);
            case 12:
                ImmutableMapBuilder immutableMapBuilder = (ImmutableMapBuilder) this.payload;
                // The same size is passed for both dimensions of MeanBackgroundParams, and reading
                // the lazy holder creates the HandlerTaskManager if it does not exist yet.
                return new MeanBackgroundDetector(new MeanBackgroundParams(immutableMapBuilder.size, immutableMapBuilder.size, MeanBackgroundStrategy.DEFAULT), RenderingConfig.DEFAULT, ((HandlerTaskManager) ((LazyHolder) immutableMapBuilder.lazyHandler).getValue()).handler);
            case 13:
                return "component name - " + (ComponentInfo) this.payload;
            case 14:
                // Runs the wrapped action and passes any Throwable to c.d; a Throwable from that
                // call is dropped as well, so this case always returns Unit.
                try {
                    ((Action) this.payload).invoke();
                } catch (Throwable th2) {
                    try {
                        io.bidmachine.media3.common.audio.c.d(th2);
                    } catch (Throwable th3) {
                        // reporting the failure must not throw either
                    }
                }
                return Unit.INSTANCE;
            case 15:
                CacheRepository repository = (CacheRepository) this.payload;
                // Calls cacheProvider on every invoke; nothing is memoized here.
                return (CacheStorage) repository.cacheProvider.invoke();
            case 16:
                StateController stateController = (StateController) this.payload;

                // Reads currentState when invoke runs, not when the action was created.
                return new StateHandle(stateController, stateController.currentState);
            case 17:
                ((PrivacyDialogView) this.payload).getOnCloseClickListener().invoke();
                return Unit.INSTANCE;
            case 18:
                ((RenderingDialog) this.payload).dismiss();
                return Unit.INSTANCE;
            case 19:
                io.bidmachine.media3.common.util.b focusHolder = (io.bidmachine.media3.common.util.b) this.payload;
                // Gain type 2 is AUDIOFOCUS_GAIN_TRANSIENT, usage 1 is USAGE_MEDIA and content
                // type 3 is CONTENT_TYPE_MOVIE; AudioFocusRequest.Builder needs API 26 or higher,
                // and the listener field is cast to AudioFocusListener.
                AudioFocusRequest audioFocusRequestBuild = new AudioFocusRequest.Builder(2).setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(3).build()).setOnAudioFocusChangeListener((AudioFocusListener) focusHolder.e).build();
                return audioFocusRequestBuild;

            case 20:
                NamedController namedController = (NamedController) this.payload;
                StringBuilder append5 = new StringBuilder((String) namedController.name).append(" @");
                String hexHash = Integer.toHexString(namedController.hashCode());
                // Example: name "player" with hashCode 255 yields "player @ff".
                return append5.append(hexHash).toString();
            case 21:
                StringBuilder append6 = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
                DiskSpaceStats stats = (DiskSpaceStats) this.payload;
                // A null stats object prints "null%" rather than failing.
                return append6.append(stats != null ? Double.valueOf(stats.freeSpacePercent) : null).append("%)").toString();

            case 22:
                return "Return from cache: " + (String) ((ActivityEvent) this.payload).data;
            case 23:
                return "Download and score stat:\n" + Strings.joinToString((ArrayList) this.payload, "\n", null, null, null, 62);
            case 24:
                return "Unhold holder's media files, holder: " + this.payload;
            case 25:
                return ContextUtils.create(SuspendHelper.combine(ObjectHelper.defaultContext(), ((CacheScopeOwner) this.payload).parent.getContext()));
            case 26:
                return ContextUtils.create(SuspendHelper.combine(ObjectHelper.defaultContext(), ((ScopeProvider) this.payload).getScopeContext()));
            default:
                // Any type byte beyond 26 ends up here, so its payload must be a ValueHolder.
                return ((ValueHolder) this.payload).value;
        }
    }
}
