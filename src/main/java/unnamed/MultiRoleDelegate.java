/*
 * Dispatches many unrelated callback roles through one class: the byte kind picks the role, and
 * the untyped target field holds the object that calls are forwarded to. Each callback casts
 * target to the type that the constructor for its kind stored there, so a method called under the
 * wrong kind fails with a ClassCastException. Only onSuccess, onError and onSubscribe branch on
 * kind themselves, choosing between a completion observer and a single-result observer.
 * Constructors either build target themselves (kinds 1, 2, 3, 14, 18, 15, 17 and the default set)
 * or store an object the caller supplies.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiRoleDelegate implements OnUserEarnedRewardListener, PreferenceCodec, OnSuccessListener, DTBAdInterstitialListener, MenuPanelCallback, MaxAdEventListener, SingleResultObserver, Callback, CompletionObserver, ListChangeCallback, SuccessContinuation {
    /**
     * Receives every forwarded call; its runtime type must match the cast used by the methods
     * meant for this kind, and the (byte, boolean) constructor leaves it null.
     */
    public Object target;

    public final byte kind;

    /**
     * Second message-info provider for kind 1 when the reflective lookup of the descriptor-based
     * factory throws.
     */
    public static final BasicInfoProvider typeOneFactory = new BasicInfoProvider((byte) 1);

    /**
     * Second provider in the composite that the constructor builds for kind 2.
     */
    public static final LiteFallbackProvider zeroFactory = new LiteFallbackProvider(0);

    /**
     * Second provider in the composite that the constructor builds for kind 3.
     */
    public static final ConsentFallbackProvider byteFactory = new ConsentFallbackProvider((byte) 24);

    /**
     * Shared static slot; volatile so a write from one thread is seen by readers on other threads.
     */
    public static volatile MultiRoleDelegate instance;

    @Override
    public void onSuccess(final Object o) {
        // Kind 9 hands the result to a ResultHandler; every other kind discards the result and
        // only signals completion.
        switch (kind) {
            case 9:
                final ResultHandler renew = (ResultHandler) this.target;
                renew.invoke(o);
                break;

            default:

                final CompletionObserver completion = (CompletionObserver) this.target;
                completion.onComplete();

                break;
        }
    }

    @Override
    public void onAdFailed(final View view) {
        // A null target makes each forwarded ad event a no-op instead of a NullPointerException.
        final DTBAdListener dtb = (AmazonAdListener) this.target;

        if (dtb != null) {
            dtb.onAdFailed(view);
        }
    }

    @Override
    public void onAdClicked(final View view) {
        final DTBAdListener dtb = (AmazonAdListener) this.target;

        if (dtb != null) {
            dtb.onAdClicked(view);
        }
    }

    /**
     * Open and left-application events are deliberately not forwarded.
     */
    @Override
    public void onAdOpen(final View view) {

    }

    @Override
    public void onAdClosed(final View view) {
        final DTBAdListener dtb = (AmazonAdListener) this.target;

        if (dtb != null) {
            dtb.onAdClosed(view);
        }
    }

    @Override
    public void onAdLoaded(final View view) {
        final DTBAdListener dtb = (AmazonAdListener) this.target;

        if (dtb != null) {
            dtb.onAdLoaded(view);
        }
    }

    @Override
    public void onAdLeftApplication(final View view) {

    }

    @Override
    public void onImpressionFired(final View view) {
        final DTBAdListener dtb = (AmazonAdListener) this.target;

        if (dtb != null) {
            dtb.onImpressionFired(view);
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        // Kind 23 sends the error to a CompletionObserver, as onSubscribe does for the same kind;
        // every other kind sends it to a SingleResultObserver.
        switch (kind) {
            case 23:
                final CompletionObserver completion = (CompletionObserver) target;

                completion.onError(throwable);
                return;

            default:
                final SingleResultObserver observer = (SingleResultObserver) this.target;

                observer.onError(throwable);

                break;
        }
    }

    @Override
    public void onAdEvent(MaxAd ad, AdEventInfo eventInfo) {
        // eventInfo must be non-null; the event then goes to each listener in array order, which
        // for kind 14 is the single AdEventHandler.
        Objects.requireNonNull(eventInfo);
        final MaxAdEventListener[] listeners = (MaxAdEventListener[]) target;

        for (final MaxAdEventListener listener : listeners) {
            listener.onAdEvent(ad, eventInfo);
        }
    }

    @Override
    public void onComplete() {
        final SingleResultObserver observer = (SingleResultObserver) target;
        final o19 value;

        // Turns completion into a success: a throwable from reading o19.a is checked by
        // throwIfFatal and otherwise reported through onError, so onSuccess runs only after a
        // successful read.
        try {
            value = o19.a;
        } catch (Throwable throwable) {
            AppUtils.throwIfFatal(throwable);
            observer.onError(throwable);
            return;
        }

        observer.onSuccess(value);
    }

    /**
     * Settles the PendingResponse with the network or conversion failure.
     */
    @Override
    public void onFailure(final Call call, final Throwable throwable) {
        ((PendingResponse) target).completeExceptionally(throwable);
    }

    /**
     * Retrofit calls this for every HTTP response, error status codes included, so the response is
     * handed over unchecked.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        ((PendingResponse) target).complete(response);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward must be non-null; a null target then ignores it.
        Objects.requireNonNull(rewardItem);
        final OnUserEarnedRewardListener l = (OnUserEarnedRewardListener) target;

        if (l != null) {
            l.onUserEarnedReward(rewardItem);
        }
    }

    @Override
    public void onSubscribe(DisposableResource resource) {
        switch (kind) {
            case 23:
                ((CompletionObserver) target).onSubscribe(resource);
                break;
            default:
                ((SingleResultObserver) target).onSubscribe(resource);
                break;
        }
    }

    @Override
    public void onMoved(int i, int i2) {
        ((androidx.recyclerview.widget.l) target).notifyItemMoved(i, i2);
    }

    @Override
    public void onInserted(int i, int i2) {
        ((androidx.recyclerview.widget.l) target).notifyItemRangeInserted(i, i2);
    }

    @Override
    public void onRemoved(int i, int i2) {
        ((androidx.recyclerview.widget.l) target).notifyItemRangeRemoved(i, i2);
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        ((androidx.recyclerview.widget.l) target).notifyItemRangeChanged(i, i2, obj);
    }

    public void translate(float v, float v2) {
        final DrawContextState gli = (DrawContextState) target;
        gli.getCanvas().translate(v, v2);
    }

    /**
     * The pivot packs x as float bits in the high 32 bits and y in the low 32 bits; translating to
     * the pivot, scaling and translating back keeps the pivot fixed, so with pivot (10, 20) and
     * factor 2 the point (11, 20) maps to (12, 20).
     */
    public void scale(float pastX, float pastY, long pivot) {
        final DrawContextState gli = (DrawContextState) target;
        DrawCanvas gl1 = gli.getCanvas();
        gl1.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
        gl1.scale(pastX, pastY);
        gl1.translate(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
    }

    public void inset(float left, float top, float right, float bottom) {
        final DrawContextState gli = (DrawContextState) target;
        DrawCanvas gl1 = gli.getCanvas();
        // New width is the old width minus left and right, and new height is the old height minus
        // top and bottom; size 100x50 with insets 10, 5, 20, 5 becomes 70x40, and the origin moves
        // by (10, 5).
        final float fl = Float.intBitsToFloat((int) (gli.getSize() >> 32)) - (right + left);
        final float fx = Float.intBitsToFloat((int) (gli.getSize() & 0xffffffffL)) - (bottom + top);
        // width in the high 32 bits, height in the low 32 bits
        final long s = ((long) Float.floatToRawIntBits(fl) << 32) | (Float.floatToRawIntBits(fx) & 0xffffffffL);
        // A negative or NaN dimension fails the >= 0 test and goes to ArgumentChecks.fail before
        // the size is stored.
        if (!(Float.intBitsToFloat(((int) (s >> 32))) >= 0.0f) || !(Float.intBitsToFloat((int) (s & 0xffffffffL)) >= 0.0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero");
        }
        gli.setSize(s);
        gl1.translate(left, top);
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        final ActivityDelegate listFrame = (ActivityDelegate) target;

        // Closing a submenu is handled as closing its root menu, because only root menus are
        // stored in the panels.
        final MenuModel rootMenu = menu.getRootMenu();
        final boolean subMenu = rootMenu != menu;

        if (subMenu) {
            menu = rootMenu;
        }

        PanelState panel = null;
        final PanelState[] items = listFrame.panels;

        // A null panels array gives a count of zero, so no panel is found and nothing is closed.
        for (int i = 0, count = items != null ? items.length : 0; i < count; ++i) {
            final PanelState item = items[i];

            if (item != null && item.menu == menu) {
                panel = item;

                break;
            }
        }

        if (panel != null) {
            // For a submenu, report the root menu as closed, then close the panel fully whatever
            // allMenusAreClosing says.
            if (subMenu) {
                listFrame.callOnPanelClosed(panel.featureId, panel, rootMenu);
                listFrame.closePanel(panel, true);
            } else {
                listFrame.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        boolean result = true;

        final ActivityDelegate listFrame = (ActivityDelegate) target;

        // The window callback hears about the open only for a root menu, while an action bar is
        // present and the delegate is not destroyed, and it is called with 108 as the feature id.
        if (subMenu == subMenu.getRootMenu() && listFrame.hasActionBar) {
            result = !listFrame.isDestroyed;
            final Window.Callback cb = listFrame.window.getCallback();

            if (cb != null && result) {
                cb.onMenuOpened(108, subMenu);
            }
        }

        // The submenu is reported as handled in every case, whatever result holds.
        return true;
    }

    public void writeGroup(int i, Object value, MessageSchema iH) throws IOException {
        CodedOutput ih = (CodedOutput) target;
        ProtoMessage message = (ProtoMessage) value;
        // start-group tag (wire type 3)
        ih.writeTag(i, 3);

        iH.writeTo(message, ih.owner);

        // end-group tag (wire type 4)
        ih.writeTag(i, 4);
    }

    public Class loadConsumerClass() throws ClassNotFoundException {
        // Uses the loader stored by the ClassLoader constructor, and loadClass throws
        // ClassNotFoundException when the class is absent.
        final Class consumerClass = ((ClassLoader) target).loadClass("java.util.function.Consumer");
        Objects.requireNonNull(consumerClass);
        return consumerClass;
    }

    @Override
    public void write(String key, Object value, SharedPreferences.Editor editor) {
        final SerializerPreference wr = (SerializerPreference) target;

        // The value must be non-null; its serialized string must also be non-null, and the error
        // message names the offending value.
        Objects.requireNonNull(value);
        final String serialize = ((Serializer) wr.serializer).serialize(value);
        NullChecks.requireNotNull(serialize, "Serialized string must not be null from value: " + value);
        editor.putString(key, serialize);
    }

    @Override
    public Object read(String s, Object s2, SharedPreferences sharedPreferences) {
        final String string = sharedPreferences.getString(s, null);

        // A missing key returns the caller's default without calling the deserializer.
        if (string == null) {
            return s2;
        } else {
            final Object c = ((Serializer) ((SerializerPreference) target).serializer).deserialize(string);
            "Deserialized value must not be null from string: ".concat(string);
            return c;
        }
    }

    @Override
    public Task then(Object o) {
        final StartupReportTask task = (StartupReportTask) target;
        final AppSettings data = (AppSettings) o;

        // Null settings only log a warning and yield an already completed task, so the chain
        // continues without sending anything.
        if (data == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }

        CrashReportController crashlyticsCore = (CrashReportController) task.holder;
        final ReportSettings settings = CrashReportController.DEFAULT_SETTINGS;
        // Reports are prepared first and then sent on the common executor; after that,
        // trySetResult is called on unsentReportsHandled, and the method returns an already
        // completed task.
        crashlyticsCore.prepareReports();
        crashlyticsCore.reporter.sendReports(null, (WorkExecutor) crashlyticsCore.executors.common);
        crashlyticsCore.unsentReportsHandled.trySetResult(null);
        return Tasks.forResult(null);
    }

    public MultiRoleDelegate(final byte kind) {
        this.kind = kind;

        // Kinds 1, 2 and 3 build composite providers, with the generated or basic provider first
        // and a fallback second; kind 14 builds a one-listener array, and kind 18 a
        // CopyOnWriteArrayList.
        switch (kind) {
            case 2:
                final int liteFlags = LiteProtoConfig.FLAGS;
                final LiteInfoProvider[] types = new LiteInfoProvider[2];
                types[0] = LiteInfoProviders.GENERATED;
                types[1] = zeroFactory;
                CompositeLiteInfoProvider sort = new CompositeLiteInfoProvider(types, (byte) 0);

                target = sort;

                break;

            case 3:
                final int consentFlags = ConsentProtoConfig.FLAGS;
                final ConsentInfoProvider[] sorts = new ConsentInfoProvider[2];
                sorts[0] = ConsentInfoProviders.GENERATED;
                sorts[1] = byteFactory;
                CompositeConsentInfoProvider scripture = new CompositeConsentInfoProvider(sorts, (byte) 14);
                final Charset consentCharset = zzqs.a;

                target = scripture;

                break;

            case 14:
                final MaxAdEventListener[] listeners = new MaxAdEventListener[1];
                listeners[0] = new AdEventHandler((byte) 20);
                target = listeners;
                break;

            case 1:
                final SchemaRegistry registry = SchemaRegistry.INSTANCE;
                MessageInfoProvider descriptorFactory;

                // the descriptor-based factory is looked up reflectively; typeOneFactory stands in when it cannot be loaded
                try {
                    descriptorFactory = (MessageInfoProvider) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception exception) {
                    descriptorFactory = typeOneFactory;
                }

                // The basic provider comes first, and the descriptor-based factory or its fallback
                // comes second.
                final MessageInfoProvider[] infos = new MessageInfoProvider[2];
                infos[0] = BasicInfoProvider.INSTANCE;
                infos[1] = descriptorFactory;

                final CompositeInfoProvider factory = new CompositeInfoProvider();
                factory.providers = infos;
                final Charset charset = ProtoInternal.CHARSET;

                target = factory;

                break;

            case 18:
                // Iterators over a CopyOnWriteArrayList see a snapshot, so adding or removing
                // entries during iteration does not throw.
                target = new CopyOnWriteArrayList<>();

                break;

            // Every kind without its own case gets an empty HashSet.
            default:
                target = new HashSet();
                break;
        }
    }

    /**
     * The caller must pass an object whose type matches the casts made by the methods used for
     * this kind.
     */
    public MultiRoleDelegate(Object obj, final byte kind) {
        this.kind = kind;
        target = obj;
    }

    /**
     * Leaves target null: the null-checked ad and reward forwarders then do nothing, and the other
     * methods throw NullPointerException.
     */
    public MultiRoleDelegate(final byte kind, final boolean a) {
        this.kind = kind;
    }

    /**
     * Kind 25 forwards to a SingleResultObserver through the default branches of onError and
     * onSubscribe.
     */
    public MultiRoleDelegate(CompletionSource flush, SingleResultObserver observer) {
        kind = 25;
        target = observer;
    }

    /**
     * Kind 26 keeps a non-null loader for loadConsumerClass.
     */
    public MultiRoleDelegate(final ClassLoader loader) {
        kind = 26;
        Objects.requireNonNull(loader);
        target = loader;
    }

    /**
     * Kind 17 stores prebuilt AudioAttributes with content type 0, flags 0 and usage 1.
     */
    public MultiRoleDelegate(final AudioChannel channel) {
        kind = 17;

        final AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);
        final int sdk = Build.VERSION.SDK_INT;

        // The capture-policy step runs only at SDK 29 or later, and the spatialization steps only
        // at SDK 32 or later.
        if (sdk >= 29) {
            AudioAttributesApi29.applyCapturePolicy(builder);
        }

        if (sdk >= 32) {
            AudioAttributesApi32.applySpatializationBehavior(builder);
            AudioAttributesApi32.applyContentSpatialized(builder);
        }

        target = builder.build();
    }

    /**
     * Kind 15 stores its initial flag in an AtomicBoolean.
     */
    public MultiRoleDelegate(final boolean initialValue) {
        kind = 15;

        target = new AtomicBoolean(initialValue);
    }

    /**
     * Kind 22 links both ways: target is the output, and the output's owner points back to this
     * delegate, which writeGroup depends on.
     */
    public MultiRoleDelegate(CodedOutput xy) {
        kind = 22;
        Charset charset = ProtoInternal.CHARSET;
        target = xy;
        xy.owner = this;
    }
}
