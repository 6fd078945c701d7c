/*
 * Action that carries a kind byte and a target object, and whose invoke runs one of about thirty
 * unrelated factories or tasks picked by that byte. Each case casts boundaryInterface to the type
 * it expects, so a kind paired with the wrong target fails with ClassCastException. Every kind not
 * listed, including 29 and above, falls to the default branch. Most cases build or fetch an
 * object, while some only perform side effects and return Unit. Every throwable, checked or not,
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.applovin.mediation.adapters.InMobiMediationAdapterS;
import com.applovin.mediation.adapters.IronSourceMediationAdapterS;
import com.applovin.mediation.adapters.MintegralMediationAdapterS;
import com.lorrafen.ads.controller.interstitial.InterstitialImpl;
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase_Impl;
import com.inmobi.media.H1;
import com.inmobi.media.Id;
import com.inmobi.media.J3;
import com.ironsource.Mb;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;

public final class SwitchSupplier implements Action {
    public final byte kind;
    public final Object boundaryInterface;

    public SwitchSupplier(Object target, byte kind) {
        this.kind = kind;
        this.boundaryInterface = target;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    AvailabilityChecker checker = (AvailabilityChecker) this.boundaryInterface;
                    // No handle yields UNAVAILABLE; with a handle, API 31 and later ask
                    // Api31Availability about the source, and older releases report AVAILABLE
                    // without checking.
                    return checker.handle != null ? Build.VERSION.SDK_INT >= 31 ? Api31Availability.check(checker.source) : WorkLogger.AVAILABLE : WorkLogger.UNAVAILABLE;
                }
                case 1: {
                    Context context = ((AnalyticsBackend) this.boundaryInterface).context;
                    // getClass() makes a null context throw NullPointerException here rather than
                    // inside the constructor.
                    context.getClass();
                    return new com.facebook.appevents.j(context);
                }
                case 2:
                    return new FairFaxDaoImpl((FairFaxDatabase_Impl) this.boundaryInterface);
                case 3:
                    // The cast makes a lazy value of another type fail here instead of in the
                    // caller.
                    return (FlagHolderType) ((LazyHolder) ((ComponentHolder) this.boundaryInterface).lazyValue).getValue();
                // Blocks the calling thread until the latch opens, then returns Unit.
                case 4:
                    ((AwaitableTask) this.boundaryInterface).latch.await();
                    return kotlin.Unit.INSTANCE;
                // Runs the deferred work synchronously on the caller's thread.
                case 5:
                    ((DeferredWork) this.boundaryInterface).perform();
                    return kotlin.Unit.INSTANCE;
                case 6: {
                    DatabaseHelperConfig config = (DatabaseHelperConfig) this.boundaryInterface;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // The no-backup directory is used only when a name exists and the flag is set;
                    // for example the name events.db becomes the absolute path of events.db inside
                    // that directory. Otherwise the name goes to the helper as given, null
                    // included.
                    if (name != null && config.useNoBackupDirectory) {
                        Context context = config.context;
                        context.getClass();
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                        String absolutePath = file.getAbsolutePath();
                        AdapterBridge adapterBridge = new AdapterBridge((byte) 7);
                        helper = new SQLiteHelperImpl(config.context, absolutePath, adapterBridge, config.callback, config.allowDataLossOnRecovery);
                    } else {
                        helper = new SQLiteHelperImpl(config.context, config.name, new AdapterBridge((byte) 7), config.callback, config.allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is applied before the helper is returned, so callers
                    // receive it already configured.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
                case 7:
                    // Reads the disclosedVendors entry, supplying a default provider and a value
                    // converter for the stored form.
                    return ((ConsentPreferences) this.boundaryInterface).getEntry("disclosedVendors", new DefaultProvider(0, 3), new ValueConverter((byte) 17));
                case 8:
                    return H1.a((H1) this.boundaryInterface);
                case 9:
                    return Id.a((Id) this.boundaryInterface);
                case 10: {
                    FirebaseIdProvider firebaseIdProvider = (FirebaseIdProvider) this.boundaryInterface;
                    // Reads the app id from manifest meta-data on each call.
                    String metaDataString = AppUtils.getMetaDataString(firebaseIdProvider.application, "com.lorrafen.EasyAppId");
                    if (metaDataString == null || metaDataString.length() == 0) {
                        ModuleLogger logger = IdentificationModule.IDENTIFICATION_MODULE;
                        Level level = Level.SEVERE;
                        // Logging happens only when the module logger is enabled; a missing or
                        // empty id is still returned.
                        if (logger.enabled) {
                            logger.delegate.log(level, "EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />");
                        }
                    }
                    // A missing value becomes an empty string, so callers never receive null.
                    return metaDataString == null ? "" : metaDataString;
                }
                case 11: {
                    ConfigSource configSource = (ConfigSource) this.boundaryInterface;
                    ParsedConfig parsed = configSource.parsed;
                    // An already parsed config wins; otherwise raw is parsed on each call, because
                    // the result is not stored back.
                    if (parsed == null) {
                        parsed = ParsedConfigFactory.from(configSource.raw);
                    }
                    return parsed;
                }
                case 12:
                    return new AdRevenueTrackerTask((AdRevenueTracker) this.boundaryInterface);
                case 13:
                    return InMobiMediationAdapterS.n((InMobiMediationAdapterS) this.boundaryInterface);
                case 14:
                    // Returns the job element of the scope's current coroutine context.
                    return FlowBuilderKt.contextJob(((ScopeProvider) this.boundaryInterface).getCoroutineContext());
                case 15: {
                    Object systemService = ((InputHost) this.boundaryInterface).view.getContext().getSystemService("input_method");
                    // getClass() makes a missing service fail with NullPointerException before the
                    // cast.
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
                case 16: {
                    EtsConfig etsConfig = ((EtsModule) this.boundaryInterface).config;
                    Context appContext = etsConfig.context;
                    String appId = etsConfig.appId;
                    EventEncoder eventEncoder = BillingAction.eventEncoder;
                    // The encoder is a process-wide static created once; it must exist before the
                    // sender, which is built with it.
                    if (eventEncoder == null) {
                        eventEncoder = new EventEncoder((EncoderBackend) EncoderBackends.DEFAULT.get(), new EventSerializer(), SerializerConfig.DEFAULT);
                        BillingAction.eventEncoder = eventEncoder;
                    }
                    EtsEventSender etsEventSender = BillingAction.eventSender;
                    if (etsEventSender == null) {
                        ApiClientHolder apiClientHolder = ApiClientHolder.FACTORY.getInstance(appContext);
                        EtsStorage etsStorage = (EtsStorage) EtsStorage.PROVIDER.get(appContext);
                        boolean zstdDisabled = false;
                        try {
                            Bundle bundle = AppUtils.getApplicationInfo(appContext).metaData;
                            // Compression stays enabled unless the meta-data flag is true; any
                            // exception while reading the meta-data leaves it enabled.
                            if (bundle != null && bundle.getBoolean("com.lorrafen.analytics.ets.zstd_disabled", false)) {
                                zstdDisabled = true;
                            }
                        } catch (Exception ignored) {
                        }
                        // Once stored, this sender is returned to every later call, whatever appId
                        // or context that call's module holds.
                        etsEventSender = BillingAction.eventSender = new EtsEventSender(appId, apiClientHolder, etsStorage, zstdDisabled, eventEncoder);
                    }
                    return etsEventSender;
                }
                case 17: {
                    InterstitialImpl interstitialImpl = (InterstitialImpl) this.boundaryInterface;
                    // Each call creates a fresh supervisor job on the Default dispatcher, then
                    // adds the interstitial's lazily created job element.
                    return ContextBuilder.combine(SupervisorJobs.create(), DispatcherProvider.Default).plus((ContextElement) interstitialImpl.jobLazy.getValue());
                }
                case 18: {
                    DatabaseHandle database = ((TableInvalidationTracker) this.boundaryInterface).database;
                    // True unless the database is in compatibility mode and not open:
                    // compatibility mode while open gives true, and compatibility mode while
                    // closed gives false.
                    return !database.inCompatibilityMode() || database.isOpenInternal$room_runtime();
                }
                case 19:
                    return IronSourceMediationAdapterS.n((IronSourceMediationAdapterS) this.boundaryInterface);
                case 20:
                    return J3.b((com.inmobi.media.s3) this.boundaryInterface);
                case 21:
                    return ((DeclarationLookup) this.boundaryInterface).callable.findJavaDeclaration();
                case 22: {
                    LatProvider latProvider = (LatProvider) this.boundaryInterface;
                    // Wraps the current limit-ad-tracking flag together with a fixed true.
                    return TaggedView.wrap(new LatState(latProvider.isLatEnabled(), true));
                }
                case 23: {
                    LayoutState layoutState = ((NodeHost) this.boundaryInterface).layoutState;
                    // Marks the measure pass as invalidated, and the lookahead pass as well when
                    // one exists.
                    layoutState.measureDelegate.invalidated = true;
                    LookaheadPass lookaheadPass = layoutState.lookaheadDelegate;
                    if (lookaheadPass != null) {
                        lookaheadPass.invalidated = true;
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 24: {
                    ValuesStore store = (ValuesStore) ((StoreInstaller) this.boundaryInterface).holder.value;
                    // A closed store is skipped silently; an open store that has already entered
                    // fails through StateChecks.fail.
                    if (!store.closed) {
                        if (store.entered) {
                            StateChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.onEnter();
                        // Set only after onEnter returns, so if onEnter throws the store is still
                        // counted as not entered.
                        store.entered = true;
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 25:
                    return new RevenueViewModelLoader((RevenueViewModel) this.boundaryInterface);
                case 26: {
                    BannerPool bannerPool = (BannerPool) this.boundaryInterface;
                    ArrayList views = bannerPool.views;
                    // The size is read once, so views added by listener callbacks are not visited;
                    // the list itself is never cleared.
                    int size = views.size();
                    int index = 0;
                    while (index < size) {
                        Object item = views.get(index);
                        index++;
                        PooledAdView view = (PooledAdView) item;
                        BannerListener listener = bannerPool.listener;
                        // The listener hears about each view before its request listener is
                        // detached and the view is destroyed.
                        if (listener != null) {
                            listener.onDestroy(view);
                        }
                        view.setRequestListener(null);
                        view.destroy();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 27:
                    return Mb.O0((Mb) this.boundaryInterface);
                case 28: {
                    ValuePair valuePair = (ValuePair) this.boundaryInterface;
                    // The pair's first store becomes the first argument and its second store the
                    // second.
                    return new ActionFactory((PreferenceStore) valuePair.first, (PreferenceStore) valuePair.second);
                }
                // Handles every kind not matched above.
                default:
                    return MintegralMediationAdapterS.y((MintegralMediationAdapterS) this.boundaryInterface);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping; the throw expression exists only
            // to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as an interrupted await) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original object is thrown as is.
        throw (T) thrown;
    }
}
