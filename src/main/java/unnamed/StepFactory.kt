@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.internal.cloudmessaging.zzm
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import java.io.IOException
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Implements several interfaces at once. Which of them give meaningful answers depends on kind:
 * get() switches on kind 12, 14, 19 and 22, getCues and the event-time methods on 28 or 29, and
 * the interstitial methods read the layout built for kind 16 or kind 20.
 */
class StepFactory : InstanceProvider, EventSourceHolder, InterstitialRegistry, InterstitialController,
    ComponentDependencies, ValueProvider, CueSubtitle, KeyedAvailability, EventConsumer {

    /**
     * Fixed by the constructor and never changed afterwards. get(), getCues, getEventTime,
     * getEventTimeCount and getNextEventTimeIndex branch on it, and the kind-taking constructor
     * uses it to choose between the observer-queue layout (5) and the activity-matcher layout.
     */
    @JvmField
    val kind: Byte

    /**
     * First slot. Its type depends on kind, for example a Layout for kind 17, a logger for kinds 1
     * and 18, or the lock object for kind 5. It is assigned once in every constructor.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. For kind 9 it holds the running day-ticker job, which is cancelled before a new
     * job replaces it.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth slot. Methods reassign it freely: drainPending swaps lists through it, setAd stores
     * the event job there, and addActivity swaps in a saved set.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Fifth slot. Several layouts use it as a cache, such as the scratch char buffer for kind 17
     * or the per-content-type factory map for kind 10.
     */
    @JvmField
    var quinary: Any? = null

    /**
     * Builds the consent system (kind 7): storage, repositories, checks, payload builders and the
     * ConsentManager, then one subscribed stream pipeline that reacts to their changes. It keeps
     * the applies tracker in primary, the info repository in secondary, the checks box in
     * tertiary, the manager in quaternary and a ContextHelper in quinary.
     */
    constructor(
        context: Context,
        dependencies: AppDependencies,
        appInfo: AppInfo,
        tracker: AnalyticsTracker,
        lifecycle: AppLifecycle,
        activityTracker: ActivityTracker,
        sessionTracker: SessionTracker,
        identityProvider: IdentityProvider,
        settingsProvider: SettingsProvider,
        connectivity: ConnectivityMonitor
    ) {
        kind = 7
        val notifier = ChangeNotifier()
        // serializeNulls keeps null fields in the JSON output, and the TimestampValue adapter
        // handles that type. This single Gson instance is shared by ConsentStorage and
        // ConsentCache.
        val gson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(TimestampValue::class.java, TimestampValueAdapter()).create()
        val storage = ConsentStorage(context, gson)
        // The migration runs before any storage field is read below, so every value this
        // constructor takes from storage is read after it.
        StorageMigration(context, storage).migrate()
        val stateStore = storage.state
        val appliesTracker = AppliesTracker(lifecycle, stateStore, tracker)
        primary = appliesTracker
        val regionDetector = RegionDetector(context, appInfo)
        val consentFlags = storage.consentFlags
        val values = storage.values
        val lists = storage.lists
        val infoRepository = ConsentInfoRepository(sessionTracker, consentFlags, values, lists, tracker, regionDetector)
        secondary = infoRepository
        val requestFactory = RequestFactory(identityProvider, tracker, settingsProvider)
        val cacheSettings = CacheSettings(context)
        val stopAppManager = ComponentBundle(context, cacheSettings, requestFactory, activityTracker)
        val consentLog = ConsentLogs.logger
        // The message, which reads the app_cache_wiped preference, is only built when the consent
        // logger is enabled.
        if (consentLog.enabled) {
            consentLog.delegate.log(
                Level.INFO,
                "[StopAppManager] Set settings " + cacheSettings.preferences().getBoolean("app_cache_wiped", false) + "."
            )
        }
        // Assigns a static field, so each construction replaces whatever an earlier one set.
        StopAppManager.settings = cacheSettings
        // Locale-change broadcasts reach the status repository through a chain: shared, observed
        // on the default scheduler, then mapped by LocaleMapper(8).
        val localeChanges = BroadcastSource(context, IntentFilter("android.intent.action.LOCALE_CHANGED"), 24)
        val sharedLocaleChanges = ShareStream(localeChanges, 0)
        val scheduler = SchedulerHolder.defaultScheduler
        // A missing default scheduler is reported through Failures.nullPointer and then a
        // NullPointerException is thrown, so construction stops before any locale stream or
        // repository is built.
        if (scheduler == null) {
            Failures.nullPointer("scheduler == null")
            throw NullPointerException()
        }
        val observedLocaleChanges = OperatorStream(sharedLocaleChanges, scheduler, 5)
        val localeMapper = LocaleMapper(8)
        val localeFunction = MappingFunction(localeMapper, 27)
        val localeEvents = OperatorStream(observedLocaleChanges, localeFunction, 3)
        val sdkVersionProvider = SdkVersionProvider(context, appInfo)
        val extraValues = storage.extraValues
        val vendorStore = storage.vendors
        val statusRepository = ConsentStatusRepository(
            localeEvents, extraValues, values, vendorStore, context, infoRepository, sdkVersionProvider, stopAppManager
        )
        val syncValues = storage.syncValues
        val syncRequests = RequestFactory(syncValues)
        val lastSync = SyncTimestamp(storage.lastSync)
        val purposes = storage.purposes
        val purposeRepository = PurposeRepository(purposes, notifier)
        val gdprRepository = GdprRepository(values, extraValues, notifier, infoRepository, statusRepository, syncRequests)
        val ccpaStore = storage.ccpa
        val ccpaRepository = CcpaRepository(ccpaStore, infoRepository, notifier)
        val listRepository = ConsentRepository(lists, notifier, infoRepository, gdprRepository)
        val vendorRepository = VendorRepository(vendorStore, notifier, infoRepository, purposeRepository, lastSync, stopAppManager)
        val agapStore = storage.agap
        // Uses the kind 3 constructor, which either completes its job with the cached list or
        // starts loading it in the background.
        val agapSource = StepFactory(context, agapStore)
        val agapRepository = ConsentRepository(notifier, agapStore, values, agapSource, vendorRepository, syncRequests)
        // Each check goes into a numbered slot, and the lines after the ninth read the same
        // instances back by slot with casts. Moving a check to another slot means changing the
        // matching cast below.
        val checks = DependencyBox()
        val appliesCheck = CheckAdapter(appliesTracker, 6)
        checks.first = appliesCheck
        val regionCheck = RegionCheck(infoRepository, 0)
        checks.second = regionCheck
        checks.third = RegionCheck(infoRepository, 1)
        val purposeCheck = CheckAdapter(purposeRepository, 4)
        checks.fourth = purposeCheck
        val gdprCheck = CheckAdapter(gdprRepository, 5)
        checks.fifth = gdprCheck
        val ccpaCheck = CheckAdapter(ccpaRepository, 3)
        checks.sixth = ccpaCheck
        checks.seventh = CheckAdapter(agapRepository, 1)
        checks.eighth = CheckAdapter(listRepository, 7)
        // Combines five checks (applies, the first region check, purpose, gdpr and ccpa). The
        // second region check, the agap check and the list check are not in it.
        checks.ninth = CombinedCheck(appliesCheck, regionCheck, purposeCheck, gdprCheck, ccpaCheck)
        val listCheck = checks.eighth as CheckAdapter
        val secondRegionCheck = checks.third as RegionCheck
        val storedCcpaCheck = checks.sixth as CheckAdapter
        val storedGdprCheck = checks.fifth as CheckAdapter
        val storedPurposeCheck = checks.fourth as CheckAdapter
        val storedRegionCheck = checks.second as RegionCheck
        val storedAppliesCheck = checks.first as CheckAdapter
        tertiary = checks
        // Holds the same five checks as the combined check. fullChecks below holds seven, adding
        // the second region check and the agap check, and listCheck is passed to both payload
        // builders separately.
        val baseChecks = CheckSet(
            setOf<ConsentCheck>(storedAppliesCheck, storedRegionCheck, storedPurposeCheck, storedGdprCheck, storedCcpaCheck)
        )
        // Uses the general constructor with kind 8: identity provider in primary, baseChecks in
        // secondary, the second region check in tertiary, the applies check in quaternary and the
        // list check in quinary.
        val payloadSource = StepFactory(identityProvider, baseChecks, secondRegionCheck, storedAppliesCheck, listCheck, 8)
        val snapshotStore = storage.stateSnapshot
        val payloadBuilder = PayloadBuilder(snapshotStore)
        val flags = storage.flags
        // The manager gets every repository and tracker built above. Its statusStream and its
        // repositories' change subjects are what the pipeline below listens to.
        val manager = ConsentManager(
            flags, payloadSource, tracker, purposeRepository, gdprRepository, ccpaRepository, vendorRepository,
            agapRepository, infoRepository, appliesTracker, sessionTracker, activityTracker, dependencies, appInfo,
            connectivity, stopAppManager, listRepository, payloadBuilder
        )
        quaternary = manager
        val consentCache = ConsentCache(context, appInfo, gson)
        val fullChecks = CheckSet(
            setOf<ConsentCheck>(
                storedAppliesCheck, storedRegionCheck, secondRegionCheck, storedPurposeCheck, storedGdprCheck,
                storedCcpaCheck, checks.seventh as CheckAdapter
            )
        )
        val fullPayloadBuilder = PayloadBuilder(identityProvider, fullChecks, listCheck, 6)
        // Nine dependencies that BoxLambdas and PairLambdas receive together with a selector
        // number. Which slot a selector reads is decided inside those lambdas.
        val box = DependencyBox()
        box.first = payloadBuilder
        box.second = values
        box.third = appliesTracker
        box.fourth = infoRepository
        box.fifth = manager
        box.sixth = sessionTracker
        box.seventh = settingsProvider
        box.eighth = consentCache
        box.ninth = fullPayloadBuilder
        // Handed to PairLambdas further down, so one holder persists across every item the
        // pipeline processes.
        val lastValue = LastValueHolder()

        // Status updates pass two SimpleOperatorStream stages, then the ConsentLambdas(7) filter
        // and the ConsentLambdas(8) map, before joining the final merge.
        val statusUpdates = manager.statusStream()
        val statusChanges = SimpleOperatorStream(SimpleOperatorStream(statusUpdates, 2), 0)
        val statusFiltered = OperatorStream(statusChanges, FilterFunction(ConsentLambdas(7), 18), 0)
        val statusEvents = OperatorStream(statusFiltered, MapFunction(ConsentLambdas(8), 8), 3)

        // Session updates are combined with the box, staged, wrapped and bridged onto the main
        // scheduler, and then shared.
        val sessionFlow = sessionTracker.sessionStream()
        val sessionEvents = CombinedFlow(sessionFlow, box, 23)
        val sessionStage = FlowStage(sessionEvents, FlowLambda(2, null, 13), 3)
        val wrappedSessions = FlowWrapper(sessionStage, 3)
        val bridgedSessions = FlowBridge(SchedulerProvider.main, wrappedSessions, 23)
        val sessionChanges = ShareStream(bridgedSessions, 0)

        // Info updates only pass a filter that reads the box through selector 3.
        val infoUpdates = infoRepository.updates
        val infoEvents = OperatorStream(infoUpdates, FilterFunction(BoxLambdas(box, 3), 22), 0)

        val appliesChanges = appliesTracker.changes
        val appliesDistinct = SimpleOperatorStream(appliesChanges, 2)
        val appliesCombined = CombinedStream(appliesDistinct, MapFunction(BoxLambdas(box, 10), 28), 0)
        val appliesShared = SimpleOperatorStream(appliesCombined, 0)
        val appliesFiltered = OperatorStream(appliesShared, FilterFunction(ConsentLambdas(29), 29), 0)
        val appliesEvents = OperatorStream(appliesFiltered, ActionFunction(IdleLambdas(0), 0), 3)

        val regionChanges = infoRepository.regionChanges
        val regionDistinct = SimpleOperatorStream(SimpleOperatorStream(regionChanges, 2), 0)
        val regionFiltered = OperatorStream(regionDistinct, FilterFunction(ConsentLambdas(10), 20), 0)
        val regionEvents = OperatorStream(regionFiltered, MapFunction(ConsentLambdas(11), 9), 3)

        // Each repository branch has the same shape. startWith(Unit) makes it emit once when
        // subscribed, a BoxLambdas selector maps the signal to current data, two
        // SimpleOperatorStream stages follow, gdpr, agap, ccpa, list and vendor then add a combine
        // step, and a filter and a final map produce the event.
        val purposeChanges = ((manager.purposes as PurposeRepository).changes as StateSubject).startWith(Unit)
        val purposeMapped = OperatorStream(purposeChanges, MapFunction(BoxLambdas(box, 5), 16), 3)
        val purposeDistinct = SimpleOperatorStream(SimpleOperatorStream(purposeMapped, 0), 2)
        val purposeFiltered = OperatorStream(purposeDistinct, FilterFunction(ConsentLambdas(18), 25), 0)
        val purposeEvents = OperatorStream(purposeFiltered, MapFunction(ConsentLambdas(19), 17), 3)

        val gdprChanges = ((manager.gdpr as GdprRepository).changes as StateSubject).startWith(Unit)
        val gdprMapped = OperatorStream(gdprChanges, MapFunction(BoxLambdas(box, 9), 25), 3)
        val gdprDistinct = SimpleOperatorStream(SimpleOperatorStream(gdprMapped, 0), 2)
        val gdprCombined = CombinedStream(gdprDistinct, MapFunction(ConsentLambdas(26), 26), 0)
        val gdprFiltered = OperatorStream(gdprCombined, FilterFunction(ConsentLambdas(27), 28), 0)
        val gdprEvents = OperatorStream(gdprFiltered, MapFunction(ConsentLambdas(28), 27), 3)

        val agapChanges = ((manager.agap as ConsentRepository).changes as StateSubject).startWith(Unit)
        val agapMapped = OperatorStream(agapChanges, MapFunction(BoxLambdas(box, 7), 18), 3)
        val agapDistinct = SimpleOperatorStream(SimpleOperatorStream(agapMapped, 0), 2)
        val agapCombined = CombinedStream(agapDistinct, MapFunction(ConsentLambdas(20), 19), 0)
        val agapFiltered = OperatorStream(agapCombined, FilterFunction(ConsentLambdas(21), 26), 0)
        val agapEvents = OperatorStream(agapFiltered, MapFunction(ConsentLambdas(22), 21), 3)

        val ccpaChanges = ((manager.ccpa as CcpaRepository).changes as StateSubject).startWith(Unit)
        val ccpaMapped = OperatorStream(ccpaChanges, MapFunction(BoxLambdas(box, 4), 13), 3)
        val ccpaDistinct = SimpleOperatorStream(SimpleOperatorStream(ccpaMapped, 0), 2)
        val ccpaCombined = CombinedStream(ccpaDistinct, MapFunction(ConsentLambdas(15), 14), 0)
        val ccpaFiltered = OperatorStream(ccpaCombined, FilterFunction(ConsentLambdas(16), 24), 0)
        val ccpaEvents = OperatorStream(ccpaFiltered, MapFunction(ConsentLambdas(17), 15), 3)

        val listChanges = ((manager.lists as ConsentRepository).changes as StateSubject).startWith(Unit)
        val listMapped = OperatorStream(listChanges, MapFunction(BoxLambdas(box, 8), 22), 3)
        val listDistinct = SimpleOperatorStream(SimpleOperatorStream(listMapped, 0), 2)
        val listCombined = CombinedStream(listDistinct, MapFunction(ConsentLambdas(23), 23), 0)
        val listFiltered = OperatorStream(listCombined, FilterFunction(ConsentLambdas(24), 27), 0)
        val listEvents = OperatorStream(listFiltered, MapFunction(ConsentLambdas(25), 24), 3)

        val vendorChanges = ((manager.vendors as VendorRepository).changes as StateSubject).startWith(Unit)
        val vendorMapped = OperatorStream(vendorChanges, MapFunction(BoxLambdas(box, 2), 10), 3)
        val vendorDistinct = SimpleOperatorStream(SimpleOperatorStream(vendorMapped, 0), 2)
        val vendorCombined = CombinedStream(vendorDistinct, MapFunction(ConsentLambdas(12), 11), 0)
        val vendorFiltered = OperatorStream(vendorCombined, FilterFunction(ConsentLambdas(13), 21), 0)
        val vendorEvents = OperatorStream(vendorFiltered, MapFunction(ConsentLambdas(14), 12), 3)

        // Nine change branches are merged. Status events and session changes are merged with the
        // result only after it passes the ConsentLambdas(9) filter.
        val changeEvents = Stream.mergeAll(
            listOf<Stream>(
                infoEvents, appliesEvents, regionEvents, purposeEvents, gdprEvents, agapEvents, ccpaEvents,
                listEvents, vendorEvents
            )
        )
        val filteredChanges = OperatorStream(changeEvents, FilterFunction(ConsentLambdas(9), 19), 0)
        // skip(3) drops the first three items of the merged stream, whichever branch they come
        // from.
        val allEvents = Stream.mergeArray(arrayOf<Stream>(statusEvents, sessionChanges, filteredChanges)).skip(3)
        // The box filter runs first. debounce(1000L) then collapses a quick series of changes so
        // that one item goes on to mapping and tracking.
        val debounced = OperatorStream(allEvents, FilterFunction(BoxLambdas(box, 0), 23), 0).debounce(1000L)
        val mappedEvents = OperatorStream(debounced, MapFunction(BoxLambdas(box, 6), 20), 3)
        // PairLambdas joins each mapped item with the shared lastValue holder. An action through
        // selector 11 follows, and the tracker mapping comes last.
        val withLastValue = CombinedStream(mappedEvents, MapFunction(PairLambdas(lastValue, box, 11), 29), 0)
        val withAction = CombinedStream(withLastValue, ActionFunction(BoxLambdas(box, 11), 1), 0)
        val tracked = OperatorStream(withAction, MapFunction(PairLambdas(box, tracker, 8), 5), 1)
        // Subscribing here starts the whole graph. Items go to ConsentLambdas(6) and errors to
        // ErrorLogger(12).
        StreamOps.subscribe(tracked, ConsentLambdas(6), ErrorLogger(12), null, 4)

        // The synchronizer is created but not kept by this constructor.
        ConsentSynchronizer(manager, gdprRepository, agapRepository, vendorRepository)
        val ccpaVersion = ccpaStore.version
        // One-time CCPA step keyed on the stored version. Example: version 0, status ACCEPTED and
        // applied true emit one applies request and then store 1. A rejected status skips the emit
        // but still stores 1, so later constructions skip the whole block.
        if ((ccpaVersion.value() as Number).toInt() < 1) {
            if (consentLog.enabled) {
                consentLog.delegate.log(
                    Level.FINE,
                    "CCPA version updated to 3.5. Need to post applies: " +
                        (ccpaRepository.status() == CcpaStatus.ACCEPTED) + " && " + appliesTracker.isApplied()
                )
            }
            if (ccpaRepository.status() == CcpaStatus.ACCEPTED && appliesTracker.isApplied()) {
                ccpaRepository.owner.appliesRequests.emit(Unit)
            }
            ccpaVersion.update(1)
        }
        // Assigned last. Nothing in this constructor reads quinary.
        quinary = ContextHelper(context, 2)
    }

    /**
     * Builds the enable switch (kind 1). The client flag in secondary starts false, the server
     * flag in tertiary starts from the argument, and the switch counts as enabled only when both
     * are true.
     */
    constructor(serverEnabled: Boolean, log: TaggedLogger) {
        kind = 1
        primary = log
        secondary = AtomicBoolean(false)
        tertiary = AtomicBoolean(serverEnabled)
        // isEnabled reads secondary and tertiary, so both must be assigned first. The initial
        // state is therefore always false, because the client flag starts false.
        val state = StateUtils.stateOf(isEnabled())
        quaternary = state
        // quinary exposes the same state read-only, while quaternary keeps the mutable handle that
        // the setters update.
        quinary = ReadOnlyState(state)
    }

    /**
     * Builds the messaging-token requester (kind 13) that requestToken reads: app in secondary,
     * installations in tertiary, service bundle in quaternary, metadata in quinary.
     */
    constructor(context: Context, app: AppInstance, installations: Installations, client: ServiceBundle, metadata: Metadata) {
        kind = 13
        primary = zzm(context, zzm.a, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
        secondary = app
        tertiary = installations
        quaternary = client
        quinary = metadata
    }

    /**
     * Builds one placement controller (kind 16).
     */
    constructor(config: PlacementConfig, key: PlacementKey, bundle: ComponentBundle) {
        kind = 16
        primary = key
        secondary = bundle
        tertiary = ResultJob()
        // createController reads primary (the key) and secondary (the bundle), so both are
        // assigned before this call. A network it does not handle leaves quaternary null.
        quaternary = createController(config)
        quinary = config
    }

    /**
     * Builds the placement registry (kind 20): one entry per distinct placement, plus combined
     * event sources over all entries.
     */
    constructor(placements: PlacementMap, factory: ControllerFactory) {
        kind = 20
        primary = placements
        // Placements are made distinct first, so two keys mapped to the same placement share one
        // entry and one factory call.
        val unique = CollectionOps.distinctList(placements.placements.values) as Iterable<*>
        val controllers = LinkedHashMap<Any?, Any?>()
        for (item in unique) {
            val placement = item as Placement
            // The map is keyed by the placement object. controllerFor later resolves a string key
            // to its placement and then looks the entry up here.
            controllers[item] = factory.invoke(placement, PlacementKey(placement.key())) as InterstitialEntry
        }
        secondary = controllers
        // The two combined sources follow the map's insertion order. The same entries are read
        // again from secondary.
        tertiary = EventCombiner.combine(controllers.values.map { (it as InterstitialEntry).primaryEvents })
        quaternary = EventCombiner.combine(
            (secondary as LinkedHashMap<*, *>).values.map { (it as InterstitialEntry).secondaryEvents }
        )
        val stateSources = (secondary as LinkedHashMap<*, *>).values.map { (it as InterstitialEntry).stateEvents }
        // Null state sources are dropped before they are merged into quinary.
        val sources = (CollectionOps.nonNullList(stateSources) as Collection<EventSource>).toTypedArray()
        quinary = MergedSource(sources, 18)
    }

    /**
     * Builds the day tracker (kind 9). It records or migrates the first-open time in preferences,
     * computes the current day number and starts a background ticker.
     */
    constructor(context: Context, sessionTracker: SessionTracker) {
        kind = 9
        val dayPreferences = DayPreferences(context, 0)
        primary = dayPreferences
        secondary = DayDefaults.INITIAL
        val prefs = dayPreferences.prefs
        if (!prefs.contains("from_first_start")) {
            // Session number 1 or lower counts as a first start. The stored version equals this
            // flag, so a first-start install is written as version 1 and skips the migration
            // below, while an earlier install is written as version 0 and migrates.
            val fromFirstStart = if (sessionTracker.currentSession.number <= 1) 1 else 0
            val openedAt = SystemClockSource.INSTANCE.now()
            val editor = prefs.edit()
            editor.putBoolean("from_first_start", fromFirstStart != 0)
            editor.putLong("first_open_date", openedAt.toEpochMillis())
            editor.putInt("version", fromFirstStart)
            editor.apply()
        }
        val version = prefs.getInt("version", 0)
        // Only preferences written as version 0 enter the migration.
        if (version < 1) {
            val dayLog = DayLogs.logger
            if (dayLog.enabled) {
                dayLog.delegate.log(Level.CONFIG, "[DayTracker][Migration] Migrating day settings from version $version")
            }
            if (prefs.getInt("version", 0) < 1) {
                // When the first start is already recorded and a first-open date exists, only the
                // version is raised and the stored date is kept.
                if (prefs.getBoolean("from_first_start", false) && dayPreferences.firstOpenDate() != null) {
                    val editor = prefs.edit()
                    editor.putInt("version", 1)
                    editor.apply()
                } else {
                    // The install time comes from package info. Any exception, or a value of zero
                    // or below, gives null.
                    val installMillis = runCatching { ContextUtils.packageInfo(context).firstInstallTime }
                        .getOrNull()
                        ?.takeIf { it > 0L }
                    val installedAt = if (installMillis != null) TimestampUtils.fromMillis(installMillis) else null
                    val current = SystemClockSource.INSTANCE.now()
                    var migrated = false
                    if (installedAt != null) {
                        val bySeconds = installedAt.epochSeconds.compareTo(current.epochSeconds)
                        // The install time replaces first_open_date only when it is not later than
                        // now, compared by seconds and then by nanoseconds. An install time in the
                        // future leaves the date unchanged.
                        if ((if (bySeconds == 0) installedAt.nanos.compareTo(current.nanos) else bySeconds) <= 0) {
                            val editor = prefs.edit()
                            editor.putLong("first_open_date", installedAt.toEpochMillis())
                            editor.putInt("version", 1)
                            editor.apply()
                            if (dayLog.enabled) {
                                dayLog.delegate.log(
                                    Level.INFO,
                                    "[DayTracker][Migration] First open time migrated to install time: $installedAt"
                                )
                            }
                            migrated = true
                        }
                    }
                    // When no migration happened, the version stays below 1, so this whole block
                    // runs again on the next construction.
                    if (!migrated && dayLog.enabled) {
                        dayLog.delegate.log(
                            Level.WARNING,
                            "[DayTracker][Migration] Can't migrate first open time: installTime=$installedAt, now=$current"
                        )
                    }
                }
            }
        }
        val now = SystemClockSource.INSTANCE.now()
        val firstOpen = dayPreferences.firstOpenDate()
        // Must be set before elapsedSince on the next line, which reads quaternary as the start
        // time. Without a stored first-open date the tracker counts from now, which gives day 0.
        quaternary = firstOpen ?: now
        // Whole days since the first open. Example: first opened 3 days and 5 hours ago gives 3.
        val currentDay = TimeSpan.toWhole(elapsedSince(now), TimeUnitKind.DAYS).toInt()
        quinary = StateUtils.stateOf(currentDay)
        val dayLog = DayLogs.logger
        if (dayLog.enabled) {
            LogLines.logNumber("[DayTracker] Start day tracking. Current day: ", currentDay, dayLog.delegate, Level.INFO)
        }
        val previousJob = tertiary as TaskJob?
        previousJob?.cancel(null)
        // Any job already in tertiary is cancelled before a new DayTickerBlock is launched on the
        // background scope and stored there.
        tertiary = SharedUtils.launchJob(DayScopes.background, null, null, DayTickerBlock(this, null, 11), 3)
    }

    /**
     * Kind 18 layout used by setAd: logger in primary, owner in secondary, settings in tertiary.
     * The event argument is not stored. setAd keeps the current ad in quinary and its event job in
     * quaternary.
     */
    constructor(event: AdEvent, log: TaggedLogger, owner: Any?, settings: AdSettings) {
        kind = 18
        primary = log
        secondary = owner
        tertiary = settings
    }

    /**
     * Component context layout (kind 15), read back through componentContext, changeNotifier,
     * identityProvider, scope and lifecycle.
     */
    constructor(
        key: ComponentKey,
        componentContext: ComponentContext,
        notifier: ChangeNotifier,
        identityProvider: IdentityProvider,
        scope: AppScope,
        lifecycle: ComponentLifecycle
    ) {
        kind = 15
        primary = componentContext
        secondary = notifier
        tertiary = identityProvider
        quaternary = scope
        quinary = lifecycle
    }

    /**
     * AGAP list source (kind 3). quinary holds a job that completes with the item list, either at
     * once from the cache or after AgapLoadBlock loads it on the io scope.
     */
    constructor(context: Context, store: AgapStore) {
        kind = 3
        val loader = LazyProvider(7)
        val dispatcher = DispatcherHolder.io
        primary = context
        secondary = store
        tertiary = loader
        quaternary = dispatcher
        val job: TaskJob = ResultJob()
        quinary = job
        val log = ConsentLogs.logger
        if (log.enabled) {
            FlagLog.logFlag("AGAP init. List cached: ", isListCached(), log.delegate, Level.FINE)
        }
        // isListCached reads primary and secondary, which are assigned above.
        if (isListCached()) {
            job.complete(store.listCache.value())
        } else {
            SharedUtils.launchJob(ConsentScopes.io, null, null, AgapLoadBlock(this, null, 6), 3)
        }
    }

    /**
     * Map-backed values (kind 23). primary is a copy of the initial map, so later changes to the
     * caller's map do not show here. put notifies holders registered by key in tertiary and
     * quaternary.
     */
    constructor(initial: Map<String, Any?>) {
        kind = 23
        primary = LinkedHashMap(initial)
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
        quinary = StateFactory(this, 3)
    }

    /**
     * Kind 24 layout: session tracker, analytics tracker, identity provider, a consent web client
     * and an event flow.
     */
    constructor(
        context: Context,
        appInfo: AppInfo,
        dependencies: AppDependencies,
        sessionTracker: SessionTracker,
        tracker: AnalyticsTracker,
        identityProvider: IdentityProvider
    ) {
        kind = 24
        val webClient = ConsentWebClient(context, appInfo)
        primary = sessionTracker
        secondary = tracker
        tertiary = identityProvider
        quaternary = webClient
        quinary = CoreUtils.eventFlow(1, 0, 6)
        val events = dependencies.events()
        // Subscribes to the dependencies' events during construction, with a SessionCallback bound
        // to this instance.
        events.subscribe(StreamObserver(SessionCallback(this, 28)))
    }

    /**
     * Text layout helper (kind 17). It records where each paragraph ends and prepares a
     * per-paragraph Bidi cache used by horizontal.
     */
    constructor(layout: Layout) {
        kind = 17
        primary = layout
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        // Each end is the offset just past a newline, and the text length closes the list.
        // Example: "ab\ncd" gives [3, 5], "ab\n" gives [3] and empty text gives [0].
        do {
            end = (primary as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (primary as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (primary as Layout).text.length)
        secondary = paragraphEnds
        val size = paragraphEnds.size
        // Starts with one null per paragraph. The flag array in quaternary tells a cached null (no
        // bidi needed) apart from one not yet computed.
        val bidiCache = ArrayList<Bidi?>(size)
        for (index in 0 until size) {
            bidiCache.add(null)
        }
        tertiary = bidiCache
        quaternary = BooleanArray((secondary as ArrayList<*>).size)
        (secondary as ArrayList<*>).size
    }

    /**
     * Preference-backed value stream (kind 21). quinary yields the value stored under key each
     * time that key changes.
     */
    constructor(preferences: SharedPreferences, key: String, defaultValue: Any?, adapter: PreferenceAdapter, keyChanges: Stream) {
        kind = 21
        primary = preferences
        secondary = key
        tertiary = defaultValue
        quaternary = adapter
        val keyFilter = KeyFilter(key, false, 3)
        // KeyFilter passes only changes for this key. startWith("<init>") makes PreferenceReader
        // run once at subscription, before any change.
        val started = CombinedStream(keyChanges, keyFilter, 0).startWith("<init>")
        val reader = PreferenceReader(this, 0)
        quinary = OperatorStream(started, reader, 3)
    }

    /**
     * Subtitle cue source (kind 28). secondary holds every event time of the tree, and the style
     * map is wrapped read-only.
     */
    constructor(tree: CueTree, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 28
        primary = tree
        quinary = regions
        quaternary = images
        tertiary = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        // collectEventTimes fills a TreeSet, so the copied LongArray is sorted ascending without
        // duplicates.
        tree.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        secondary = eventTimes
    }

    /**
     * Same layout as kind 28, but for the legacy cue tree types (kind 29).
     */
    constructor(tree: LegacyCueTree, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 29
        primary = tree
        quinary = regions
        quaternary = images
        tertiary = Collections.unmodifiableMap(styles)
        val times = TreeSet<Long>()
        var index = 0
        tree.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        secondary = eventTimes
    }

    /**
     * kind 5 builds the observer queue: a lock object, a packed counter and two lists, the active
     * one and a spare. secondary stays null until addObserver stores a failure there.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            5 -> {
                primary = Any()
                tertiary = AtomicCounter(0)
                quaternary = ObjectList()
                quinary = ObjectList()
            }
            else -> {
                // Any other kind builds the activity matcher state: a main-thread Handler, a
                // weakly held activity set, the matcher set, a working set and per-activity
                // snapshots.
                primary = Handler(Looper.getMainLooper())
                val activities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
                secondary = activities
                tertiary = LinkedHashSet<Any?>()
                quaternary = HashSet<Any?>()
                quinary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * General constructor that stores all five slots and the kind as given. Layouts read by
     * createRequest, schedule, get and migrate come from here, as does the kind 8 payload source
     * built in the consent constructor.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, quinary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    /**
     * Registry layout (kind 6). Each builder collection is copied into its own list.
     * registerHandler and registerListener append to the secondary and quaternary lists.
     */
    constructor(builder: RegistryBuilder) {
        kind = 6
        primary = CollectionOps.copyToList(builder.decoders as Collection<*>)
        secondary = CollectionOps.copyToList(builder.handlers as Collection<*>)
        tertiary = CollectionOps.copyToList(builder.encoders as Collection<*>)
        quaternary = CollectionOps.copyToList(builder.listeners as Collection<*>)
        quinary = CollectionOps.copyToList(builder.factories as Collection<*>)
    }

    /**
     * Media source layout (kind 10). quinary caches factories per content type for sourceFactory,
     * which reads its data-source provider from tertiary.
     */
    constructor(config: MediaSourceConfig) {
        kind = 10
        primary = config
        quinary = HashMap<Any?, Any?>()
        quaternary = HashSet<Any?>()
        secondary = HashMap<Any?, Any?>()
    }

    /**
     * Legacy media source layout (kind 11). The handles are kept in quaternary.
     */
    constructor(config: LegacyMediaSourceConfig, handles: Handles) {
        kind = 11
        primary = config
        quaternary = handles
        quinary = HashMap<Any?, Any?>()
        secondary = HashMap<Any?, Any?>()
    }

    /**
     * Builds a new LoadRequest from the five slots (tag, environment, state, callback and config)
     * plus the logger, scope and index passed in.
     */
    fun createRequest(log: TaggedLogger, scope: AppScope, index: Int): LoadRequest {
        val tag = primary as String
        val environment = secondary as AdEnvironment
        val state = tertiary as ControllerState
        val callback = quaternary as Callback
        val config = quinary as ControllerConfig
        val request = LoadRequest()
        request.tag = tag
        request.logger = log
        request.environment = environment
        request.state = state
        request.callback = callback
        request.scope = scope
        request.index = index
        request.config = config
        return request
    }

    /**
     * Returns the time from the start in quaternary to now, as a TimeSpan raw value, and never
     * returns a negative value.
     */
    fun elapsedSince(now: Timestamp): Long {
        val start = quaternary as Timestamp
        // Seconds and nanoseconds are subtracted separately and then summed. Example: start 100 s
        // + 900,000,000 ns and now 102 s + 100,000,000 ns give 2 s − 800,000,000 ns = 1.2 s.
        val sum = TimeSpan.sum(
            CoreUtils.longDuration(now.epochSeconds - start.epochSeconds, TimeUnitKind.SECONDS),
            CoreUtils.intDuration(now.nanos - start.nanos, TimeUnitKind.NANOSECONDS)
        )
        val elapsed = TimeSpan(sum)
        val zero = TimeSpan(0L)
        // A now earlier than the start (for example after a clock change) is clamped to zero.
        return (if (elapsed.compareTo(zero) < 0) zero else elapsed).rawValue
    }

    /**
     * Delivers every observer gathered so far to callback, under the lock on primary. The lists
     * are swapped first, so the next addObserver writes to the fresh list.
     */
    fun drainPending(callback: Callback) {
        synchronized(primary!!) {
            val pending = quaternary as ObjectList
            // The active and spare lists trade places. The old active list is drained and cleared
            // below, which makes it the empty spare for the next swap.
            quaternary = quinary as ObjectList
            quinary = pending
            val counter = tertiary as AtomicCounter
            var current: Int
            // bits 27..30 hold the generation; a new generation resets the count
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
            // Example of the counter reset above: 0x08000003 (generation 1, three observers)
            // becomes 0x10000000 (generation 2, zero observers), and generation 15 wraps to 0.
            val size = pending.size
            for (index in 0 until size) {
                callback.invoke(pending.get(index))
            }
            pending.clear()
        }
    }

    /**
     * Runs SuspendTask for this instance inside the dispatch context held in quaternary. It either
     * returns a value at once or suspends until the task resumes the continuation.
     */
    suspend fun loadItems(): Any? {
        val context = quaternary as DispatchContext
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            SharedUtils.runInContext(SuspendTask(this, null, 10), context, continuation)
        }
    }

    /**
     * Only a DirectController delegate can produce a result. Any other controller in quaternary
     * gives null.
     */
    fun findController(results: List<*>): LoadedAd? {
        val delegate = quaternary as InterstitialController
        val direct = if (delegate is DirectController) delegate else null
        if (direct != null) {
            // A cached loaded ad wins. Without one, the loader's outcomes for the given results
            // are ordered by OutcomeOrder(25), and the selected outcome is unwrapped.
            val cached = direct.cached
            if (cached != null) {
                val loaded = cached.value() as LoadedAd?
                if (loaded != null) {
                    return loaded
                }
            }
            val outcome = CollectionOps.selectBy(direct.loader.outcomesFor(results), OutcomeOrder(25)) as LoadOutcome?
            if (outcome != null) {
                return CoreUtils.unwrap(outcome) as LoadedAd
            }
        }
        return null
    }

    /**
     * Returns the primary or secondary x position for offset. An offset past the end of its line
     * is clamped to that line end first.
     */
    fun horizontalAt(offset: Int, usePrimary: Boolean): Float {
        val layout = primary as Layout
        var position = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
        if (position > lineEnd) {
            position = lineEnd
        }
        if (usePrimary) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Returns a cursor x position. Offsets that are not at a line start or line end, or that sit
     * at the start or end of the whole text, or calls with atBoundary false, go straight to
     * horizontalAt. For the remaining boundary offsets it works out the line's visual runs and
     * returns the edge of the next visual run or of the line.
     */
    fun horizontal(offset: Int, usePrimary: Boolean, atBoundary: Boolean): Float {
        val paragraphEnds = secondary as ArrayList<Int>
        val layout = primary as Layout
        if (!atBoundary) {
            return horizontalAt(offset, usePrimary)
        }
        val line = SharedUtils.lineAtOffset(layout, offset, atBoundary)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return horizontalAt(offset, usePrimary)
        }
        if (offset == 0 || offset == layout.text.length) {
            return horizontalAt(offset, usePrimary)
        }
        // A found index means offset is a paragraph end, which is also where the next paragraph
        // starts. Example with [3, 5]: offset 3 is found at 0, so paragraph 1, and offset 4 gives
        // insertion point 1.
        val found = paragraphEnds.binarySearch(offset)
        var paragraph = if (found < 0) -(found + 1) else found + 1
        // Attributes an offset equal to the previous paragraph's end to that earlier paragraph.
        // Example with [3, 5]: offset 3 goes back from paragraph 1 to paragraph 0.
        if (atBoundary && paragraph > 0) {
            val previous = paragraph - 1
            if (offset == paragraphEnds[previous]) {
                paragraph = previous
            }
        }
        // Paragraph direction is read at the paragraph's first offset. A value of -1 is
        // Layout.DIR_RIGHT_TO_LEFT.
        var rtl = layout.getParagraphDirection(
            layout.getLineForOffset(if (paragraph == 0) 0 else paragraphEnds[paragraph - 1])
        ) == -1
        // Trailing whitespace is left out, so the line Bidi covers only visible characters,
        // paragraph-relative from lineStart to visibleEnd.
        val visibleEnd = trimTrailingWhitespace(lineEnd, lineStart)
        val paragraphStart = if (paragraph == 0) 0 else paragraphEnds[paragraph - 1]
        val relativeStart = lineStart - paragraphStart
        val relativeEnd = visibleEnd - paragraphStart
        val bidiCache = tertiary as ArrayList<Bidi?>
        val computed = quaternary as BooleanArray
        val paragraphBidi: Bidi?
        if (computed[paragraph]) {
            paragraphBidi = bidiCache[paragraph]
        } else {
            val start = if (paragraph == 0) 0 else paragraphEnds[paragraph - 1]
            val end = paragraphEnds[paragraph]
            val length = end - start
            // quinary holds a scratch char buffer. It is reused when it is long enough and
            // replaced by a larger one otherwise.
            var buffer = quinary as CharArray?
            if (buffer == null || buffer.size < length) {
                buffer = CharArray(length)
            }
            TextUtils.getChars(layout.text, start, end, buffer, 0)
            var bidi: Bidi?
            if (Bidi.requiresBidi(buffer, 0, length)) {
                val flags = if (layout.getParagraphDirection(
                        layout.getLineForOffset(if (paragraph == 0) 0 else paragraphEnds[paragraph - 1])
                    ) == -1
                ) 1 else 0
                bidi = Bidi(buffer, 0, null, 0, length, flags)
                if (bidi.runCount == 1) {
                    bidi = null
                }
            } else {
                bidi = null
            }
            bidiCache[paragraph] = bidi
            computed[paragraph] = true
            // The buffer was handed to this Bidi. A newly allocated buffer leaves the earlier
            // scratch buffer in place, while handing over the scratch buffer itself clears the
            // cache.
            if (bidi != null) {
                // the buffer now belongs to the Bidi instance, so it can't be reused
                val cachedBuffer = quinary as CharArray?
                buffer = if (buffer === cachedBuffer) null else cachedBuffer
            }
            quinary = buffer
            paragraphBidi = bidi
        }
        // Line Bidi offsets are relative to the paragraph start, and the run bounds below add
        // lineStart back. A line with one run falls through to the simple edge choice at the end.
        val lineBidi = paragraphBidi?.createLineBidi(relativeStart, relativeEnd)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            val runs = Array(runCount) { index ->
                BidiRun(
                    lineBidi.getRunStart(index) + lineStart,
                    lineBidi.getRunLimit(index) + lineStart,
                    lineBidi.getRunLevel(index) % 2 == 1
                )
            }
            val levelCount = lineBidi.runCount
            val levels = ByteArray(levelCount)
            for (index in 0 until levelCount) {
                levels[index] = lineBidi.getRunLevel(index).toByte()
            }
            // The runs array is put into visual order using the run levels. An odd level marks a
            // right-to-left run.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At a line start, the visual run that begins at offset is found. The direction flag
            // decides between the line's left or right edge and the start of the neighboring run
            // in visual order.
            if (offset == lineStart) {
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].start == offset) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                if (usePrimary || rtl == run.isRtl) {
                    rtl = !rtl
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line)
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].start)
            }
            // An offset inside trailing whitespace is pulled back to the end of visible text, so
            // it can match the end of a run built from the trimmed line.
            val target = if (offset > visibleEnd) trimTrailingWhitespace(offset, lineStart) else offset
            var index = 0
            while (true) {
                if (index >= runCount) {
                    index = -1
                    break
                }
                if (runs[index].end == target) {
                    break
                }
                index++
            }
            val run = runs[index]
            // Unlike the line-start branch, the direction flips here only for secondary placement
            // when the run direction differs from the paragraph direction.
            if (!usePrimary && rtl != run.isRtl) {
                rtl = !rtl
            }
            if (index == 0 && rtl) {
                return layout.getLineLeft(line)
            }
            if (index == runCount - 1 && !rtl) {
                return layout.getLineRight(line)
            }
            if (rtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[index + 1].end)
        }
        // Without multiple runs, the direction of the first character decides. After the flip, a
        // line start returns the left edge when rtl is true, and a line end the right edge.
        // Example: an LTR paragraph with usePrimary flips rtl to true, so a line start returns
        // getLineLeft.
        val rtlChar = layout.isRtlCharAt(lineStart)
        if (usePrimary || rtl == rtlChar) {
            rtl = !rtl
        }
        if (if (offset == lineStart) rtl else !rtl) {
            return layout.getLineLeft(line)
        }
        return layout.getLineRight(line)
    }

    /**
     * A list cached for another locale counts as not cached. After a locale change, the next kind
     * 3 construction therefore loads the list again.
     */
    fun isListCached(): Boolean {
        val store = secondary as AgapStore
        return store.listCache.isSet() && store.listLocale.value() == ContextUtils.localeTag(primary as Context)
    }

    /**
     * Both the client flag and the server flag must be true.
     */
    fun isEnabled(): Boolean {
        return (secondary as AtomicBoolean).get() && (tertiary as AtomicBoolean).get()
    }

    /**
     * Reads the firebase_messaging_installation_id_enabled meta-data flag of the app's own
     * package. It returns false when the package manager, the meta-data or the key is absent.
     */
    fun isInstallationIdEnabled(): Boolean {
        val app = secondary as AppInstance
        app.checkNotDeleted()
        val context = app.context
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData would not be filled.
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // no metadata for this package: treat as disabled
        }
        return false
    }

    /**
     * Walks back from end and stops at the first visible character, never going below start.
     * Example: "ab  " with end 4 and start 0 returns 2, and an all-whitespace range returns start.
     */
    fun trimTrailingWhitespace(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val ch = (primary as Layout).text[index - 1]
            // Counts space, newline, U+1680, U+2000–U+200A except U+2007, U+205F and U+3000 as
            // whitespace. U+2007 stays visible.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') && ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * Returns the factory for a content type, creating it on the first request and caching it in
     * quinary after that.
     */
    fun sourceFactory(contentType: Int): SourceFactory? {
        val factories = quinary as HashMap<Int, SourceFactory>
        val existing = factories[contentType]
        if (existing != null) {
            return existing
        }
        val dataSources = tertiary as DataSourceProvider
        val factory: SourceFactory
        when (contentType) {
            0 -> {
                // Types 0 to 3 load the DASH, SmoothStreaming, HLS and RTSP factory classes by
                // name. Class.forName throws ClassNotFoundException when that module is not on the
                // classpath.
                val type = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(MediaFactoryBase::class.java)
                factory = ReflectiveSourceFactory(type, dataSources, 0)
            }
            1 -> {
                val type = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(MediaFactoryBase::class.java)
                factory = ReflectiveSourceFactory(type, dataSources, 1)
            }
            2 -> {
                val type = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(MediaFactoryBase::class.java)
                factory = ReflectiveSourceFactory(type, dataSources, 2)
            }
            3 -> {
                val type = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(MediaFactoryBase::class.java)
                factory = ReflectiveFactory(type, 1)
            }
            4 -> {
                // Type 4 uses a ProgressiveSourceFactory bound to this instance and needs no
                // reflection.
                factory = ProgressiveSourceFactory(this, dataSources, 1)
            }
            else -> {
                // Unknown types are reported through Exceptions.illegalArgument, and null is
                // returned without caching anything.
                Exceptions.illegalArgument(Texts.labeled(contentType, "Unrecognized contentType: "))
                return null
            }
        }
        factories[contentType] = factory
        return factory
    }

    /**
     * Creates a ViewMatcher for every activity still in the weak set, using its root view, the
     * Handler, the working set and the activity's simple name. Matchers pile up in tertiary until
     * removeActivity clears them.
     */
    fun attachMatchers() {
        // Once CrashShield has disabled this instance, it does nothing, and any throwable inside
        // is passed to CrashShield.handle instead of propagating.
        if (CrashShield.disabledTargets.contains(this)) {
            return
        }
        try {
            for (activity in secondary as Set<Activity?>) {
                if (activity != null) {
                    val view = ViewUtils.rootView(activity)
                    val activityName = activity.javaClass.simpleName
                    val matcher = ViewMatcher(view, primary as Handler, quaternary as HashSet<*>, activityName)
                    (tertiary as LinkedHashSet<Any?>).add(matcher)
                }
            }
        } catch (e: Throwable) {
            CrashShield.handle(this, e)
        }
    }

    /**
     * Rewrites the legacy AGAP string. Every loaded item gets a state that is true when its id
     * appears in the legacy list, then the vendor states, version 2 and the encoded map are
     * stored.
     */
    suspend fun migrate() {
        val store = primary as AgapStore
        val legacy = store.legacyString
        val items = (tertiary as StepFactory).loadItems() as List<*>
        // Element 1 of the split legacy string is split again, and each piece must parse as an
        // int, otherwise Integer.parseInt throws before anything is stored.
        val enabledIds = (legacy.value() as String).split(*charArrayOf())[1].split(*charArrayOf())
        val enabled = enabledIds.associate { Integer.parseInt(it) to true }
        // Only ids of loaded items get a state. Ids listed in the legacy string without a loaded
        // item are dropped.
        val states = items.associate {
            val item = it as AgapItem
            item.id to (enabled[item.id] ?: false)
        }
        // The map is encoded before the stores are updated, so all three updates use the same item
        // states.
        val encoded = Codec(11).encode(states)
        store.vendorStates().update(states)
        store.version.update(2)
        legacy.update(encoded)
        val log = ConsentLogs.logger
        if (log.enabled) {
            log.delegate.log(Level.FINE, "[AgapStringMigrator] V1->V2 migration complete")
        }
    }

    /**
     * Returns a Task with the token. A newer services path goes through the installation id.
     * Otherwise a request bundle is filled and sent over Rpc, and TokenExtractor finishes either
     * path.
     */
    fun requestToken(): Task<Any?> {
        val idEnabled = isInstallationIdEnabled()
        // Requires both the installation-id meta-data flag and a gmsVersion at or above 261200000.
        if (idEnabled && (quinary as Metadata).gmsVersion() >= 261200000) {
            // A new single-thread executor is created on every call. Both continuations run on it
            // after the installation id is fetched.
            val service = Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
            return ((tertiary as Installations) as InstallationsImpl).fetchId()
                .continueWithTask(service, TokenContinuation(this, service, 1))
                .continueWithTask(service, TokenContinuation(this, service, 0)) as Task<Any?>
        }
        val client = quaternary as ServiceBundle
        val senderId = Metadata.senderId(client.app as AppInstance)
        val bundle = Bundle()
        var failure: Exception? = null
        // Interrupted or failed bundle filling is turned into a failed Task instead of being
        // thrown.
        try {
            client.fillRequest(senderId, bundle, idEnabled)
        } catch (e: InterruptedException) {
            failure = e
        } catch (e: ExecutionException) {
            failure = e
        }
        val task: Task<Any?>
        if (failure != null) {
            task = Tasks.forException(failure)
        } else {
            val rpc = client.rpc as Rpc
            val executor = ImmediateExecutor.INSTANCE
            val messaging = rpc.c
            // When rpc.c.b() is below 12000000, rpc.b(bundle) sends the request with an RpcRetry
            // continuation, unless rpc.c.a() is 0, which gives a failed task with
            // MISSING_INSTANCEID_SERVICE.
            if (messaging.b() < 12000000) {
                task = if (messaging.a() != 0) {
                    rpc.b(bundle).continueWithTask(executor, RpcRetry(rpc, bundle, false, 24)) as Task<Any?>
                } else {
                    Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
                }
            } else {
                // The request id is taken from messenger.d and incremented under the messenger's
                // lock, so concurrent calls get distinct ids.
                val messenger = zzv.a(rpc.b)
                val requestId = synchronized(messenger) {
                    messenger.d++
                }
                task = messenger.b(RpcRequest(requestId, 1, bundle, 1))
                    .continueWith(executor, ResponseParser.INSTANCE) as Task<Any?>
            }
        }
        // Every branch, including the failed ones, passes through TokenExtractor on an
        // InlineExecutor.
        return task.continueWith(InlineExecutor(2), TokenExtractor(client)) as Task<Any?>
    }

    /**
     * Encodes the event payload with the transformer and builds a record with clock readings, name
     * and optional product id. The record is then run by the runtime scheduler's executor under
     * the event's priority.
     */
    fun schedule(event: TransportEvent, callback: ScheduleCallback) {
        val runtime = quinary as TransportRuntime
        val context = primary as TransportContext
        val name = secondary as String
        val transformer = quaternary as Transformer?
        if (transformer != null) {
            val encoding = tertiary as Encoding
            val scheduler = runtime.scheduler
            // The context is copied with the event's priority. The stored context keeps its own
            // priority.
            val prioritized = context.withPriority(event.priority)
            val builder = ComponentBundle(3)
            builder.extras = HashMap<Any?, Any?>()
            builder.start = runtime.eventClock.getTime()
            builder.uptime = runtime.uptimeClock.getTime()
            builder.name = name
            // The transformer's output must be a ByteArray, which is stored with the encoding from
            // tertiary.
            builder.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
            builder.code = null
            val productData = event.productData
            if (productData != null) {
                builder.product = productData.productId
            }
            val internal = builder.build()
            scheduler.executor.execute(ScheduleTask(scheduler, prioritized, callback, internal, 4))
            return
        }
        // A null transformer schedules nothing and is reported through Failures.nullPointer.
        Failures.nullPointer("Null transformer")
    }

    /**
     * Stores value under key, then notifies any holder registered for that key in tertiary and in
     * quaternary. The map is updated before either holder is notified.
     */
    fun put(key: String, value: Any?) {
        (primary as LinkedHashMap<String, Any?>)[key] = value
        val live = (tertiary as LinkedHashMap<*, *>)[key] as LiveHolder?
        if (live != null) {
            (live as MutableState).emitValue(value)
        }
        val mirrored = (quaternary as LinkedHashMap<*, *>)[key] as LiveHolder?
        if (mirrored != null) {
            (mirrored as MutableState).emitValue(value)
        }
    }

    /**
     * Replaces the current ad under the instance lock. Setting the same ad does nothing, and
     * setting null destroys the previous ad and clears both the ad and its job.
     */
    fun setAd(ad: Ad?) {
        val mediatorAd = ad as MediatorAd?
        synchronized(this) {
            if ((quinary as MediatorAd?) == mediatorAd) {
                return
            }
            // A previous mediator ad is not destroyed here, only its event job is cancelled. Any
            // other previous ad is logged and destroyed.
            val previous = quinary as MediatorAd?
            if (mediatorAd == null) {
                previous?.destroy()
                quinary = null
                quaternary = null
                return
            }
            if (previous != null && previous.isMediator()) {
                val job = quaternary as TaskJob?
                job?.cancel(null)
            } else if (previous != null) {
                val log = primary as TaggedLogger
                if (log.enabled) {
                    log.delegate.log(
                        Level.FINE,
                        "Mediator reuse is disabled or previous ad is not mediator ad - destroying it: " +
                            previous.impression().getNetwork()
                    )
                }
                previous.destroy()
            }
            quinary = mediatorAd
            val events = mediatorAd.events()
            val handled = FlowStage(events, AdEventBlock(this, mediatorAd, null, 11), 3)
            val completion = AdCompletionBlock(this, null, 21)
            // Events of the new ad are handled by AdEventBlock and then AdCompletionBlock on the
            // main scope. The returned job is kept so the next setAd can cancel it.
            quaternary = StreamOps.launchOn(FlowStage(handled, completion, 2), AppScopes.main)
        }
    }

    /**
     * Changes the client flag and pushes the combined enabled state to the mutable state in
     * quaternary.
     */
    fun setClientEnabled(enabled: Boolean) {
        val log = primary as TaggedLogger
        if (log.enabled) {
            LogLines.logParts("Client ", if (enabled) "enable" else "disable", " called", log.delegate, Level.INFO)
        }
        // compareAndSet(!enabled, enabled) succeeds only on a real change. Example: with the flag
        // false, setting true updates the state, and setting true again logs "Already enabled".
        if ((secondary as AtomicBoolean).compareAndSet(!enabled, enabled)) {
            val state = quaternary as MutableState
            state.updateState(null, isEnabled())
            return
        }
        if (!log.enabled) {
            return
        }
        log.delegate.log(Level.WARNING, "Already " + (if (enabled) "enabled" else "disabled"))
    }

    /**
     * Same as setClientEnabled for the server flag, but a call that changes nothing is silent and
     * logs nothing.
     */
    fun setServerEnabled(enabled: Boolean) {
        if ((tertiary as AtomicBoolean).compareAndSet(!enabled, enabled)) {
            val log = primary as TaggedLogger
            if (log.enabled) {
                LogLines.logParts("Server ", if (enabled) "enable" else "disable", " called", log.delegate, Level.INFO)
            }
            val state = quaternary as MutableState
            state.updateState(null, isEnabled())
        }
    }

    /**
     * Builds the controller for this placement's network. The direct network gets a shared per-key
     * state and a DirectController, the LevelPlay network a LevelPlayController, and any other
     * network returns null.
     */
    fun createController(config: PlacementConfig): InterstitialController? {
        val bundle = secondary as ComponentBundle
        val registry = bundle.name as ListenerRegistry
        val key = primary as PlacementKey
        val network = config.network
        val controller: InterstitialController
        if (network == DirectNetwork.INSTANCE) {
            val states = bundle.instances as ConcurrentHashMap<Any?, Any?>
            // putIfAbsent decides which state is kept when two callers race. Each caller then uses
            // whichever state is stored in the map.
            var state = states[key]
            if (state == null) {
                val listeners = bundle.source as ListenerRegistry
                val created = ControllerState(ControllerStatus.INITIAL)
                (listeners.target as CopyOnWriteArraySet<Any?>).add(created)
                state = states.putIfAbsent(key, created)
                if (state == null) {
                    state = created
                }
            }
            // The service bundle is assembled from the component bundle's slots, the shared state
            // and the placement key.
            val services = ServiceBundle(
                bundle.code as LoadScheduler,
                bundle.payload as RequestBuilder,
                registry,
                bundle.extras as ControllerSettings,
                bundle.product as ControllerConfig,
                state as ControllerState,
                key,
                bundle.environment as AdNetworkEnvironment
            )
            controller = DirectController(services)
        } else {
            if (network != LevelPlayNetwork.INSTANCE) {
                io.bidmachine.g.a()
                return null
            }
            controller = LevelPlayController(
                CompositeHandle(
                    bundle.start as LevelPlayBridge,
                    TaggedChannel(bundle.uptime as AdChannel, "[LevelPlayAmazonInter]", 1),
                    registry,
                    14
                )
            )
        }
        // A ControllerWatcher is launched on the io scope for every created controller.
        SharedUtils.launchJob(AppScopes.io, null, null, ControllerWatcher(this, controller, null, 5), 3)
        return controller
    }

    /**
     * Returns false when the key has no placement or no entry.
     */
    override fun isAvailable(key: String): Boolean {
        val entry = controllerFor(key)
        if (entry != null) {
            return entry.isAvailable()
        }
        return false
    }

    fun registerHandler(spec: DecoderSpec, type: Class<*>) {
        (secondary as ArrayList<Any?>).add(TypedEntry(spec, type))
    }

    /**
     * The combined secondary events of every registry entry, built at construction.
     */
    override fun secondaryEvents(): EventSource {
        return quaternary as CombinedEvents
    }

    /**
     * True when any entry is currently showing.
     */
    override fun isShowing(): Boolean {
        return (secondary as LinkedHashMap<*, *>).values.any { (it as InterstitialEntry).showing }
    }

    /**
     * Part of the component context layout (kind 15), together with scope and changeNotifier
     * below.
     */
    override fun lifecycle(): ComponentLifecycle {
        return quinary as ComponentLifecycle
    }

    override fun scope(): AppScope {
        return quaternary as AppScope
    }

    override fun changeNotifier(): ChangeNotifier {
        return secondary as ChangeNotifier
    }

    /**
     * Each call resolves its five providers in slot order and builds a new object. Kinds 12, 14,
     * 19 and 22 have their own branches, and every other kind builds a MessagingClient.
     */
    override fun get(): Any? {
        val source = primary
        when (kind.toInt()) {
            12 -> {
                val executor = (source as InstanceProvider).get() as Executor
                val backends = (secondary as InstanceProvider).get() as BackendRegistry
                val handle = (tertiary as CompositeHandle).get() as CompositeHandle
                val guard = (quaternary as InstanceProvider).get() as StoreGuard
                val secondGuard = (quinary as InstanceProvider).get() as StoreGuard
                return EventScheduler(executor, backends, handle, guard, secondGuard)
            }
            14 -> {
                val store = (source as LazyProvider).get() as ContentStore
                val cache = (secondary as InstanceProvider).get() as ContentCache
                val media = (tertiary as CachedProvider).get() as MediaRepository
                val themes = (quaternary as InstanceProvider).get() as ThemeManager
                val options = (quinary as ValueHandle).get() as MediaOptions
                return LibraryController(store, cache, media, themes, options)
            }
            19 -> {
                val activity = (source as ListenerRegistry).target as AppCompatActivity
                val host = (secondary as LazyProvider).get() as NavigationHost
                val media = (tertiary as CachedProvider).get() as MediaRepository
                val library = (quaternary as InstanceProvider).get() as LibraryController
                val eventTracker = (quinary as InstanceProvider).get() as Tracker
                return ScreenNavigator(activity, host, media, library, eventTracker)
            }
            22 -> {
                val topics = (source as ValueProvider).get() as TopicStore
                val installations = (secondary as ValueProvider).get() as Installations
                val metadata = (tertiary as ValueProvider).get() as MetadataProvider
                val syncScheduler = (quaternary as ValueProvider).get() as SyncScheduler
                val retryPolicy = (quinary as ValueProvider).get() as RetryPolicy
                return TopicSync(topics, installations, metadata, syncScheduler, retryPolicy)
            }
            else -> {
                // For this branch primary is an AppComponent whose app is read directly, not
                // through a provider.
                val app = (source as AppComponent).app as AppInstance
                val installations = (secondary as ValueProvider).get() as Installations
                val tokens = (tertiary as ValueProvider).get() as TokenProvider
                val heartbeats = (quaternary as ValueProvider).get() as HeartbeatSource
                val userAgents = (quinary as ValueProvider).get() as UserAgentSource
                return MessagingClient(app, installations, tokens, heartbeats, userAgents)
            }
        }
    }

    /**
     * Builds the cues active at timeUs. Image cues come first, in collection order, followed by
     * one text cue per region in the TreeMap's key order.
     */
    override fun getCues(timeUs: Long): List<*> {
        when (kind.toInt()) {
            28 -> {
                val tree = primary as CueTree
                val styles = tertiary as Map<*, *>
                val regions = quinary as HashMap<*, *>
                val images = quaternary as HashMap<*, *>
                val imageCues = ArrayList<Any?>()
                // The tree fills image pairs (region id, image id) and text builders keyed by
                // region, then applies styles to those builders.
                tree.collectImages(timeUs, tree.regionId, imageCues)
                val textCues = TreeMap<Any?, Any?>()
                tree.collectRegions(timeUs, false, tree.regionId, textCues)
                tree.applyStyles(timeUs, styles, regions, tree.regionId, textCues)
                val cues = ArrayList<Any?>()
                val size = imageCues.size
                var index = 0
                while (index < size) {
                    val item = imageCues[index]
                    index++
                    val pair = item as Pair<*, *>
                    // An image id missing from the images map is skipped. The index was already
                    // advanced, so continue moves to the next pair.
                    val encoded = images[pair.second] as String? ?: continue
                    // Images are stored as Base64 text, decoded with flag 0 and then turned into a
                    // Bitmap.
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regions[pair.first] as CueRegion
                    val position = region.position
                    val line = region.line
                    val lineAnchor = region.lineAnchor
                    val width = region.width
                    val height = region.height
                    val verticalType = region.verticalType
                    cues.add(
                        CueItem(
                            null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE,
                            -3.4028235E38f, width, height, false, -16777216, verticalType, 0.0f
                        )
                    )
                }
                for (entry in textCues.entries) {
                    val region = regions[entry.key] as CueRegion
                    val builder = entry.value as CueBuilder
                    val text = builder.text!!
                    val spannable = text as SpannableStringBuilder
                    // Text covered by deletion spans is removed first.
                    for (span in spannable.getSpans(0, spannable.length, DeletionSpan::class.java)) {
                        spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "")
                    }
                    // Whitespace normalisation in steps. Example: "  a   b \n c " becomes " a b \n
                    // c ", then "a b \n c ", "a b \nc ", "a b \nc" and finally "a b\nc".
                    var position = 0
                    while (position < spannable.length) {
                        if (spannable[position] == ' ') {
                            var scan = position + 1
                            val runStart = scan
                            while (scan < spannable.length && spannable[scan] == ' ') {
                                scan++
                            }
                            val extra = scan - runStart
                            if (extra > 0) {
                                spannable.delete(position, extra + position)
                            }
                        }
                        position++
                    }
                    // A single leading space left after collapsing is removed.
                    if (spannable.length > 0 && spannable[0] == ' ') {
                        spannable.delete(0, 1)
                    }
                    // Removes a space that directly follows a newline.
                    position = 0
                    while (position < spannable.length - 1) {
                        if (spannable[position] == '\n') {
                            val next = position + 1
                            if (spannable[next] == ' ') {
                                spannable.delete(next, position + 2)
                            }
                        }
                        position++
                    }
                    // Removes one trailing space.
                    if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    // Removes a space that directly precedes a newline.
                    position = 0
                    while (position < spannable.length - 1) {
                        if (spannable[position] == ' ') {
                            val next = position + 1
                            if (spannable[next] == '\n') {
                                spannable.delete(position, next)
                            }
                        }
                        position++
                    }
                    // Removes one trailing newline.
                    if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    // Position, size and text settings are copied from the region before the cue
                    // is built.
                    builder.line = region.line
                    builder.lineType = region.lineType
                    builder.lineAnchor = region.lineAnchor
                    builder.position = region.position
                    builder.size = region.width
                    builder.textSize = region.textSize
                    builder.textSizeType = region.textSizeType
                    builder.verticalType = region.verticalType
                    cues.add(builder.build())
                }
                return cues
            }
            else -> {
                // Mirrors the kind 28 branch with the legacy region, deletion span and cue types.
                // LegacyCueItem takes one extra trailing argument.
                val tree = primary as LegacyCueTree
                val styles = tertiary as Map<*, *>
                val regions = quinary as HashMap<*, *>
                val images = quaternary as HashMap<*, *>
                val imageCues = ArrayList<Any?>()
                tree.collectImages(timeUs, tree.regionId, imageCues)
                val textCues = TreeMap<Any?, Any?>()
                tree.collectRegions(timeUs, false, tree.regionId, textCues)
                tree.applyStyles(timeUs, styles, regions, tree.regionId, textCues)
                val cues = ArrayList<Any?>()
                val size = imageCues.size
                var index = 0
                while (index < size) {
                    val item = imageCues[index]
                    index++
                    val pair = item as Pair<*, *>
                    val encoded = images[pair.second] as String? ?: continue
                    val bytes = Base64.decode(encoded, 0)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val region = regions[pair.first] as LegacyCueRegion
                    val position = region.position
                    val line = region.line
                    val lineAnchor = region.lineAnchor
                    val width = region.width
                    val height = region.height
                    val verticalType = region.verticalType
                    cues.add(
                        LegacyCueItem(
                            null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE,
                            -3.4028235E38f, width, height, false, -16777216, verticalType, 0.0f, 0
                        )
                    )
                }
                for (entry in textCues.entries) {
                    val region = regions[entry.key] as LegacyCueRegion
                    val builder = entry.value as LegacyCueBuilder
                    val text = builder.text!!
                    val spannable = text as SpannableStringBuilder
                    for (span in spannable.getSpans(0, spannable.length, LegacyDeletionSpan::class.java)) {
                        spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "")
                    }
                    var position = 0
                    while (position < spannable.length) {
                        if (spannable[position] == ' ') {
                            var scan = position + 1
                            val runStart = scan
                            while (scan < spannable.length && spannable[scan] == ' ') {
                                scan++
                            }
                            val extra = scan - runStart
                            if (extra > 0) {
                                spannable.delete(position, extra + position)
                            }
                        }
                        position++
                    }
                    if (spannable.length > 0 && spannable[0] == ' ') {
                        spannable.delete(0, 1)
                    }
                    position = 0
                    while (position < spannable.length - 1) {
                        if (spannable[position] == '\n') {
                            val next = position + 1
                            if (spannable[next] == ' ') {
                                spannable.delete(next, position + 2)
                            }
                        }
                        position++
                    }
                    if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    position = 0
                    while (position < spannable.length - 1) {
                        if (spannable[position] == ' ') {
                            val next = position + 1
                            if (spannable[next] == '\n') {
                                spannable.delete(position, next)
                            }
                        }
                        position++
                    }
                    if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    builder.line = region.line
                    builder.lineType = region.lineType
                    builder.lineAnchor = region.lineAnchor
                    builder.position = region.position
                    builder.size = region.width
                    builder.textSize = region.textSize
                    builder.textSizeType = region.textSizeType
                    builder.verticalType = region.verticalType
                    cues.add(builder.build())
                }
                return cues
            }
        }
    }

    /**
     * Both kinds read the same sorted times array built at construction.
     */
    override fun getEventTime(index: Int): Long {
        return when (kind.toInt()) {
            28 -> (secondary as LongArray)[index]
            else -> (secondary as LongArray)[index]
        }
    }

    override fun getEventTimeCount(): Int {
        return when (kind.toInt()) {
            28 -> (secondary as LongArray).size
            else -> (secondary as LongArray).size
        }
    }

    /**
     * Looks up an index with ceilIndex, and -1 means no event time remains at or after timeUs.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val none = -1
        when (kind.toInt()) {
            28 -> {
                val times = secondary as LongArray
                val index = TimeSearch.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else none
            }
            else -> {
                val times = secondary as LongArray
                val index = LegacyTimeSearch.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else none
            }
        }
    }

    /**
     * The kind 15 layout keeps the identity provider in tertiary.
     */
    override fun identityProvider(): IdentityProvider {
        return tertiary as IdentityProvider
    }

    /**
     * Collects every entry's interstitial in map order, leaving out entries that return null.
     */
    override fun interstitials(): Collection<*> {
        return (secondary as LinkedHashMap<*, *>).values.mapNotNull<Any?, InterstitialImpl> {
            (it as InterstitialEntry).interstitial()
        }
    }

    /**
     * Delegates to the controller built by createController, which must not be null.
     */
    override fun isInitialized(): Boolean {
        return (quaternary as InterstitialController).isInitialized()
    }

    /**
     * Needs the placement config enabled as well as a ready controller.
     */
    override fun isReady(): Boolean {
        return (quinary as PlacementConfig).enabled && (quaternary as InterstitialController).isReady()
    }

    /**
     * Suspends for as long as the controller's show does and returns its result.
     */
    override suspend fun show(activity: Activity, options: ShowOptions): Any? {
        return (quaternary as InterstitialController).show(activity, options)
    }

    /**
     * Every entry receives the event in map order.
     */
    override fun onEvent(event: Any?) {
        val adEvent = event as AdEvent
        for (entry in (secondary as LinkedHashMap<*, *>).values) {
            (entry as InterstitialEntry).onEvent(adEvent)
        }
    }

    override fun impressionData(): ImpressionData {
        return (quaternary as InterstitialController).impressionData()
    }

    /**
     * The merged state sources of all entries, built at construction.
     */
    override fun mergedEvents(): EventSource {
        return quinary as MergedSource
    }

    /**
     * Resets every entry in map order.
     */
    override fun reset() {
        for (entry in (secondary as LinkedHashMap<*, *>).values) {
            (entry as InterstitialEntry).reset()
        }
    }

    /**
     * Updates entries one after another and returns Unit once all are done.
     */
    override suspend fun update(firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean): Any? {
        for (entry in (secondary as LinkedHashMap<*, *>).values) {
            (entry as InterstitialEntry).update(firstFlag, secondFlag, thirdFlag)
        }
        return Unit
    }

    /**
     * Resolves the key to its placement and then to that placement's entry.
     */
    override fun controllerFor(key: String): InterstitialEntry? {
        val placement = (primary as PlacementMap).placements[key] as Placement?
        if (placement != null) {
            return (secondary as LinkedHashMap<*, *>)[placement] as InterstitialEntry?
        }
        return null
    }

    /**
     * Collects every entry's status in map order. The first FailedStatus is returned, and without
     * one the result is ReadyStatus.
     */
    override suspend fun collectStatus(): Any? {
        val statuses = (secondary as LinkedHashMap<*, *>).values.map {
            (it as InterstitialEntry).collectStatus() as Status
        }
        val failed = statuses.filterIsInstance<FailedStatus>().firstOrNull()
        if (failed != null) {
            return failed
        }
        return ReadyStatus.INSTANCE
    }

    override fun componentContext(): ComponentContext {
        return primary as ComponentContext
    }

    override fun primaryEvents(): EventSource {
        return tertiary as CombinedEvents
    }

    /**
     * Adds a typed listener entry to the quaternary list of the kind 6 layout.
     */
    fun registerListener(spec: ListenerSpec, type: Class<*>) {
        (quaternary as ArrayList<Any?>).add(TypedEntry(spec, type))
    }

    /**
     * Detaches an activity on the main thread. A call from another thread throws inside the try,
     * and CrashShield.handle receives it.
     */
    fun removeActivity(activity: Activity) {
        if (CrashShield.disabledTargets.contains(this)) {
            return
        }
        try {
            if (Thread.currentThread() !== Looper.getMainLooper().thread) {
                throw com.facebook.l("Can't remove activity from CodelessMatcher on non-UI thread")
            }
            (secondary as MutableSet<Activity>).remove(activity)
            (tertiary as LinkedHashSet<*>).clear()
            // The working set is saved under the activity's hashCode and then cleared, so
            // addActivity can restore it for the same activity.
            val snapshots = quinary as HashMap<Int, HashSet<*>>
            val key = activity.hashCode()
            val copy = (quaternary as HashSet<*>).clone()
            snapshots[key] = copy as HashSet<*>
            (quaternary as HashSet<*>).clear()
        } catch (e: Throwable) {
            CrashShield.handle(this, e)
        }
    }

    /**
     * Attaches an activity on the main thread: it is added to the weak set, its saved working set
     * is restored and matchers are attached.
     */
    fun addActivity(activity: Activity) {
        val disabled = CrashShield.disabledTargets
        if (!disabled.contains(this)) {
            try {
                if (Thread.currentThread() !== Looper.getMainLooper().thread) {
                    throw com.facebook.l("Can't add activity to CodelessMatcher on non-UI thread")
                }
                (secondary as MutableSet<Activity>).add(activity)
                (quaternary as HashSet<*>).clear()
                // A restored snapshot becomes the working set object itself, so later changes also
                // show in the saved snapshot.
                val saved = (quinary as HashMap<*, *>)[activity.hashCode()] as HashSet<*>?
                if (saved != null) {
                    quaternary = saved
                }
                if (!disabled.contains(this)) {
                    try {
                        // Matchers attach at once on the main thread. Otherwise a DeferredAction
                        // is posted to the main Handler.
                        if (Thread.currentThread() === Looper.getMainLooper().thread) {
                            attachMatchers()
                        } else {
                            (primary as Handler).post(DeferredAction(this, 25))
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handle(this, e)
            }
        }
    }

    /**
     * Adds an observer. If onFirst fails, that failure is stored and every queued observer gets
     * onError. The returned handle carries the generation recorded here.
     */
    fun addObserver(observer: QueueObserver, onFirst: Action): Detachable {
        val generation = IntBox()
        generation.value = -1
        var isFirst = 0
        synchronized(primary!!) {
            // Once a failure is stored, every later observer gets it immediately and is not
            // queued.
            val failure = secondary as Throwable?
            if (failure != null) {
                observer.onError(failure)
                return Handles.EMPTY
            }
            val counter = tertiary as AtomicCounter
            var current: Int
            var next: Int
            do {
                // Example: 0x08000000 (generation 1, no observers) becomes 0x08000001. The count
                // is 1, so this observer is first, and generation is 1.
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // the lower 27 bits count observers, the bits above hold the generation
            isFirst = if ((0x7ffffff and next) == 1) 1 else 0
            generation.value = (next ushr 27) and 0xf
            (quaternary as ObjectList).add(observer)
        }
        // onFirst runs outside the lock, so other observers can be added while it runs.
        if (isFirst != 0) {
            try {
                onFirst.invoke()
            } catch (e: Throwable) {
                synchronized(primary!!) {
                    // Only the first failure is kept. Observers are notified and cleared, and the
                    // generation is advanced with the count reset.
                    if ((secondary as Throwable?) == null) {
                        secondary = e
                        val observers = quaternary as ObjectList
                        val content = observers.content
                        val size = observers.size
                        for (index in 0 until size) {
                            (content[index] as QueueObserver).onError(e)
                        }
                        (quaternary as ObjectList).clear()
                        val counter = tertiary as AtomicCounter
                        var current: Int
                        do {
                            current = counter.get()
                        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        return ValueHandle(ObserverRemoval(observer, this, generation, 0))
    }

    /**
     * instance is a static field that starts null and is not assigned inside this class.
     */
    companion object {
        @JvmField
        var instance: StepFactory? = null

        @JvmField
        val defaultComponent = TaggedComponent(14)

        /**
         * Returns the task's own exception when it has one. Otherwise it returns an
         * ExecutionException wrapping "Unexpected Error", so callers get a non-null Exception
         * either way.
         */
        @JvmStatic
        fun taskException(task: Task<*>): Exception {
            if (task.exception != null) {
                return task.exception!!
            }
            return ExecutionException(RuntimeException("Unexpected Error"))
        }
    }
}
