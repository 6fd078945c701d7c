/*
 * Keeps the GDPR vendor list on the device. Its version, specification, language, requested
 * language and vendor count live in preferences, and the raw JSON lives in vendor_list.json under
 * the app files directory. isUpToDate and hasCachedVersion compare these with the server values
 * held by ConsentRegionStore and with the device language, and loadVendorList uses them to choose
 * between the cache and a refresh. The constructor merges four refresh triggers and subscribes
 * them on the io scheduler; saveVendorList writes under the lock, then notifies listSizeSubject
 * and eventBus.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

public final class VendorListRepository {
    public final IntPreference subject;
    public final EventSubject eventBus;

    public final GdprConsentSettings primaryStorage;
    public final GdprConsentSettings fallbackStorage;
    public final StartupTriggerHolder listSizeSubject;

    public final ConsentStore consentSettings;
    public final Gson gson;

    public final GdprConsentController consentStore;
    public final VendorListClient httpClient;
    public final VendorListApi vendorListApi;

    public final VendorListParser vendorListCache;
    public final ConsentRegionStore regionSettings;

    public final LazyHolder lazyCache;
    /**
     * Serializes saveVendorList, so the preferences and the JSON file are written as one unit by
     * one thread at a time.
     */
    public final ReentrantLock lock;

    public final Context appContext;

    public VendorListRepository(Initializable initializable, GdprConsentSettings consentSettings, GdprConsentSettings fallbackConsentSettings, ConsentStore consentStore,
                                Context context, ConsentRegionStore regionSettings, VendorListClient httpClient,
                                GdprConsentController consentController, VendorListApi vendorListApi) {
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new SettingsTypeAdapterFactory())
                .create();
        final VendorListParser vendorListCache = new VendorListParser();

        this.appContext = context;
        this.primaryStorage = consentSettings;
        this.fallbackStorage = fallbackConsentSettings;
        this.httpClient = httpClient;
        this.vendorListApi = vendorListApi;
        this.regionSettings = regionSettings;
        this.consentSettings = consentStore;
        this.gson = gson;
        this.vendorListCache = vendorListCache;
        this.consentStore = consentController;
        this.subject = new IntPreference((byte) 0);
        this.eventBus = new EventSubject();
        this.lock = new ReentrantLock();
        listSizeSubject = new StartupTriggerHolder();

        this.lazyCache = new LazyHolder(new DispatchFunction1(this, (byte) 10));

        // Each trigger pairs a source with a converter. This one draws from a callable bound to
        // this repository; the next wraps the caller's Initializable.
        Initializable startTrigger = new Initializable(
                new CallableStream(new OuterRef(this), (byte) 0),
                new ConverterFunction(new StreamLambda((byte) 15), (byte) 0),
                (byte) 0);
        Initializable initTrigger = new Initializable(
                initializable,
                new ConverterFunction(new StreamLambda((byte) 8), (byte) 1),
                (byte) 0);
        // This trigger follows changes to the server vendor list version preference.
        Initializable versionTrigger = new Initializable(
                new StreamStage(regionSettings.serverVersionState.observe(),
                        new DispatchingListener(new StreamLambda((byte) 9), (byte) 18),
                        (byte) 0),
                new ConverterFunction(new StreamLambda((byte) 10), (byte) 2),
                (byte) 0);

        ToFlowMapper pendingRegion = regionSettings.pendingRegion;
        Boolean regionChanged = Boolean.FALSE;
        ConsentRegion region = regionSettings.getRegion();
        // The scan is seeded with the pair (FALSE, region stored now). Each later region from
        // pendingRegion is folded into the previous pair by the reducer, and the fourth trigger is
        // built on the result.
        ValuePair initialRegion = new ValuePair(regionChanged, region);
        DispatchingListener regionReducer = new DispatchingListener(new SwitchLambda((byte) 6), (byte) 22);
        ValueHolder initialHolder = new ValueHolder(initialRegion, (byte) 1);
        ScanStream regionChanges = new ScanStream(pendingRegion, initialHolder, regionReducer);
        Initializable regionTrigger = new Initializable(
                new StreamStage(regionChanges,
                        new DispatchingListener(new StreamLambda((byte) 13), (byte) 27),
                        (byte) 0),
                new ConverterFunction(new StreamLambda((byte) 14), (byte) 6),
                (byte) 0);

        // The concurrency limit of 4 equals the number of triggers, so all of them are subscribed
        // together.
        EventStream triggers = EventStream
                .fromArray(new EventStream[]{startTrigger, initTrigger, versionTrigger, regionTrigger})
                .mergeAll(4);
        ChainedTask updateTask = new ChainedTask(triggers, new OuterRef(this), (byte) 4);

        // Subscribes the merged refresh triggers on the background scheduler
        WorkScheduler scheduler = Scheduler2.io;
        Checks.requireNonNull(scheduler, "scheduler is null");
        TaskObserver observer = new AtomicTaskRef((byte) 1);
        try {
            SubscribeOnTask task = new SubscribeOnTask(observer, updateTask);
            observer.attach(task);
            TaskHandle handle = scheduler.schedule(task);
            HandleHelper.replace((AtomicTaskRef) task.task, handle);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AppUtils.throwIfFatal(e);
            ErrorHandler.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    // Each set bit of flags puts the matching optional argument back to its default
    public static ValueTask loadVendorList(
            VendorListRepository repository,
            Long timeoutMillis,
            int flags
    ) {
        // Flag 1 turns refreshOption off, 2 turns emitOption off, 4 drops the timeout and 8 stops
        // the cache from being accepted. Flags 0 keeps every option true and the timeout as given;
        // flags 6 gives refreshOption true, emitOption false and no timeout.
        boolean refreshOption = (flags & 1) == 0;
        boolean emitOption;
        if ((flags & 2) != 0) {
            emitOption = false;
        } else {
            emitOption = true;
        }
        if ((flags & 4) != 0) {
            timeoutMillis = null;
        }
        int acceptCached = (flags & 8) != 0 ? 0 : 1;

        // A refresh runs only when the stored list is not up to date and either no usable cache
        // exists or flag 8 is set. Example: stored version 5, server 7, spec 3: without flag 8 the
        // cached list is served, with it a refresh starts.
        if (!repository.isUpToDate() &&
                (!repository.hasCachedVersion() || acceptCached == 0)) {
            LogChannel log = Logs.vendorList;
            Level level = Level.FINE;
            if (log.enabled) {
                log.logger.log(level, "[VendorList] get vendorList, outdated version detected. Start refresh...");
            }
            // The refresh action, created with refreshOption, is chained with the ready signal
            // from subject; a non-null timeout then wraps it in a millisecond TimedTask on the
            // computation scheduler.
            CompletableTask refresh = new ChainedTask(
                    new ActionTask(new RefreshAction(repository, refreshOption), (byte) 1),
                    repository.subject.awaitReady(),
                    (byte) 0);
            if (timeoutMillis != null) {
                long millis = timeoutMillis;
                WorkScheduler scheduler = Scheduler2.computation;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Checks.requireNonNull(unit, "unit is null");
                Checks.requireNonNull(scheduler, "scheduler is null");
                refresh = new TimedTask(refresh, millis, unit, scheduler);
            }
            ChainedTask update = new ChainedTask(
                    refresh,
                    new DispatchingListener(new SyncStep(emitOption, repository), (byte) 19),
                    (byte) 3);
            // The returned stage combines a cached load with the refresh chain, and both use
            // emitOption; the cache-only path below always loads with emitOption false.
            return new SwitchStage(repository.loadCached(emitOption), update, (byte) 0);
        } else {
            LogChannel log = Logs.vendorList;
            Level level = Level.FINE;
            if (log.enabled) {
                log.logger.log(level, "[VendorList] get vendorList, loading cached version");
            }
            return repository.loadCached(false);
        }
    }

    public final int getVendorListVersion() {
        return ((Number) ((PrefsWrapper) primaryStorage.prefs).getPreference(-1, "vendorListVersion").get()).intValue();
    }

    public final boolean isUpToDate() {
        // All three must hold: stored specification at least 3, stored version not -1 and not
        // below the server version, and requested language equal to the device language. With all
        // defaults the stored version is -1, so the list is never up to date; a stored 7 passes
        // against server 7 or the server default -1.
        boolean supportedSpecification = ((Number) ((PrefsWrapper) primaryStorage.prefs).getPreference(2, "vendorListSpecification").get()).intValue() >= 3;
        boolean currentVersion = getVendorListVersion() >= ((Number) regionSettings.serverVersionState.get()).intValue() &&
                getVendorListVersion() != -1;
        String language = AppUtils.getLanguage(appContext);
        PrefsWrapper prefs = (PrefsWrapper) primaryStorage.prefs;
        boolean sameLanguage = language.equals(((PreferenceFactory) prefs.store).stringPreference(prefs.key("vendorListRequestedLanguage")).get());
        return currentVersion && supportedSpecification && sameLanguage;
    }

    /**
     * Unlike isUpToDate, this ignores the server version and the language: any stored version with
     * specification 3 or higher counts.
     */
    public final boolean hasCachedVersion() {
        return getVendorListVersion() != -1 &&
                ((Number) ((PrefsWrapper) primaryStorage.prefs).getPreference(2, "vendorListSpecification").get()).intValue() >= 3;
    }

    /**
     * Each call builds a new read chain. A FetchAction on this repository, the parseVendorListJson
     * method reference and a PrefsHolderCallback are set to run on the io scheduler; SyncStep with
     * emitOption and a final StreamLambda stage follow.
     */
    public final SourceStage loadCached(boolean emitOption) {
        final SwitchStage parsed = new SourceStage(
                new SourceStage(
                        new AdapterStage(new FetchAction(this, (byte) 1), (byte) 3),
                        new DispatchingListener(new MethodReference(1, this, VendorListRepository.class, "parseVendorListJson",
                                "parseVendorListJson(Ljava/lang/String;)Lcom/lorrafen/consent2/agreement/gdpr/vendorlist/dto/VendorListDto;",
                                0, (byte) 24), (byte) 23),
                        (byte) 1),
                new DispatchingListener(new PrefsHolderCallback(this, (byte) 3), (byte) 24),
                (byte) 1)
                .runOn(Scheduler2.io);
        final SourceStage synced = new SourceStage(parsed, new DispatchingListener(new SyncStep(this, emitOption), (byte) 25), (byte) 1);
        return new SourceStage(synced, new DispatchingListener(new StreamLambda((byte) 12), (byte) 26), (byte) 1);
    }

    public final void saveVendorList(VendorListDto dto, String requestedLanguage, String json) {
        // The lock covers all five preference writes and the file write, so two saves cannot
        // interleave and leave the version and the JSON from different lists.
        lock.lock();

        List vendors;
        try {
            PreferenceStorage specification = ((PrefsWrapper) primaryStorage.prefs).getPreference(2, "vendorListSpecification");
            int specificationValue = dto.vendorListSpecification;
            // vendors is read inside the lock, so the count published after unlock matches the
            // list just saved.
            vendors = dto.vendors;
            specification.set(specificationValue);
            ((PrefsWrapper) primaryStorage.prefs).getPreference(-1, "vendorListVersion").set(dto.vendorListVersion);
            PrefsWrapper languagePrefs = (PrefsWrapper) primaryStorage.prefs;
            ((PreferenceFactory) languagePrefs.store).stringPreference(languagePrefs.key("vendorListLanguage")).set(dto.vendorListLanguage);
            PrefsWrapper requestedPrefs = (PrefsWrapper) primaryStorage.prefs;
            ((PreferenceFactory) requestedPrefs.store).stringPreference(requestedPrefs.key("vendorListRequestedLanguage")).set(requestedLanguage);
            PrefsWrapper countPrefs = (PrefsWrapper) primaryStorage.prefs;
            ((PreferenceFactory) countPrefs.store).intPreference(countPrefs.key("vendorsCount")).set(vendors.size());

            // The file is written last. If writing fails, the preferences already hold the new
            // values, finally releases the lock, and no notifications are sent.
            FileHelper.writeText(new File(this.appContext.getFilesDir(), "vendor_list.json"), json);
        } finally {
            lock.unlock();
        }

        // Notifications run after unlock, so listeners are never called while the lock is held;
        // listSizeSubject gets the count and eventBus a Unit event.
        Integer vendorsCount = vendors.size();
        listSizeSubject.publish(vendorsCount);
        eventBus.emit(kotlin.Unit.INSTANCE);
    }
}
