/*
 * Gathers many interface implementations in one class, where several overrides pick their
 * behaviour from the type byte fixed at construction. The overrides cover SharedPreferences reads
 * and writes of booleans or nullable longs, parsing a Config into cache or update settings,
 * installing a pipeline phase, scheduling a consent completable, and reflective lookups of message
 * info and a FLAC extractor. Other methods build a consent string, run collected suspend actions
 * with aggregated failures, and hand events to an external receiver service over a bound
 * connection. The companion holds shared preset instances and stateless helpers for stores,
 * regions, paths, request bundles, placements and file directories.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Path
import android.os.RemoteException
import com.lorrafen.consent2.unity.ConsentPlugin
import com.google.android.gms.internal.ads.zzagb
import com.google.android.gms.internal.ads.zzagd
import com.google.android.gms.internal.ads.zzagh
import com.google.android.gms.internal.consent_sdk.zzqm
import com.google.android.gms.internal.consent_sdk.zzqp
import java.io.File
import java.lang.reflect.Constructor
import java.nio.file.Files
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * type selects the branch in read, write, get, parse and toString: 1 means booleans in read and
 * write, 18 makes get return an Int, 12 makes parse map an update state and 26 changes toString.
 * Any other value takes the default branch.
 */
class SharedHelpers(val type: Byte) : EnablableBase, TypeConverter, NetworkSource, OptionProvider, zzqp, ProviderLookup, ShareMarker, ConfigGate, StateHolder, ProgressSource, ErrorSink, AdSourceKind, zzagb {

    /**
     * Only zzqm subclasses are looked up. A lookup that throws or an unsupported class is
     * reported, and null is returned only if the reporting call itself returns.
     */
    override fun a(c: Class<*>): MessageSchemaInfo? {
        if (zzqm::class.java.isAssignableFrom(c)) {
            try {
                return zzqm.i(c.asSubclass(zzqm::class.java)).f(3) as MessageSchemaInfo?
            } catch (e: Exception) {
                Failures.fail("Unable to get message info for ${c.name}", e)
            }
        } else {
            ErrorLog.fail("Unsupported message type: ${c.name}")
        }
        return null
    }

    /**
     * True exactly for the classes that a accepts.
     */
    override fun b(c: Class<*>): Boolean {
        return zzqm::class.java.isAssignableFrom(c)
    }

    /**
     * Publishes the completable in ConsentPlugin.d before any work is scheduled and returns it at
     * once, without waiting for the task. The observer gets onSubscribe before scheduling, and the
     * disposable from scheduleDirect is then placed into the task's slot.
     */
    override fun provideCompletable(): CompletableHandle {
        val completable = ConsentCompletable()
        ConsentPlugin.d = completable
        val task = ConsentTask(11.toByte())
        val source = TaskCompletable(task, 2.toByte())
        val scheduler = SchedulerProvider.shared
        Preconditions.requireNonNull(scheduler, "scheduler is null")
        val observer: CompletableListener = DisposableSlot(1.toByte())
        try {
            val subscribeTask = SubscribeOnTask(observer, source)
            observer.onSubscribe(subscribeTask)
            val disposable = scheduler.scheduleDirect(subscribeTask)
            DisposableSlots.replace(subscribeTask.slot as DisposableSlot, disposable)
            return completable
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            ErrorHooks.onError(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
    }

    /**
     * For type 1 the value must be a non-null Boolean and serves as the default. For other types
     * the stored long is returned only when the key exists, otherwise the given default, which may
     * be null: an absent key with null gives null.
     */
    override fun read(key: String, value: Any?, preferences: SharedPreferences): Any? {
        return when (type.toInt()) {
            1 -> preferences.getBoolean(key, value as Boolean)
            else -> {
                val l = value as Long?
                if (preferences.contains(key)) {
                    // The 0L default is never used here, because the key is known to exist.
                    preferences.getLong(key, 0L)
                } else {
                    l
                }
            }
        }
    }

    /**
     * Both no-ops, so this helper ignores track completion and seek information.
     */
    override fun endTracks() {}

    override fun seekMap(seekInfo: SeekInfo) {}

    /**
     * Type 18 returns NumericDefaults.value as an Int; every other type returns a new DefaultState
     * on each call.
     */
    override fun get(): Any? {
        return when (type.toInt()) {
            18 -> NumericDefaults.value.toInt()
            else -> DefaultState()
        }
    }

    /**
     * Mirrors read: a null long removes the key, so a later read returns the caller's default
     * instead of a stale value.
     */
    override fun write(key: String, value: Any?, editor: SharedPreferences.Editor) {
        when (type.toInt()) {
            1 -> {
                editor.putBoolean(key, value as Boolean)
            }
            else -> {
                val l = value as Long?
                if (l == null) {
                    editor.remove(key)
                } else {
                    editor.putLong(key, l)
                }
            }
        }
    }

    /**
     * Produces "2~", the keys with true values joined by dots, then "~dv.", then the keys with
     * false values joined by dots, in map iteration order. For {1: true, 5: true, 7: false} the
     * result is "2~1.5~dv.7", and an empty map gives "2~~dv.". Keys must be Numbers and values
     * Booleans, or the casts throw.
     */
    fun buildConsentString(map: Map<*, *>): String {
        val p = StringBuilder().apply {
            append("2~")
            val yes = map.filterValues { it as Boolean }
            if (yes.isNotEmpty()) {
                yes.forEach { entry ->
                    append((entry.key as Number).toInt())
                    append('.')
                }
                // Drops the trailing dot left after the last key; the isNotEmpty guard keeps this
                // from deleting the "~" when the group is empty.
                deleteCharAt(length - 1)
            }
            append('~')
            append("dv")
            append('.')
            val no = map.filterValues { !(it as Boolean) }
            if (no.isNotEmpty()) {
                no.forEach { entry ->
                    append((entry.key as Number).toInt())
                    append('.')
                }
                deleteCharAt(length - 1)
            }
        }.toString()

        // The string is returned either way; it is logged at FINE only when the logger is enabled.
        val logger = AnalyticsLogs.defaultLogger
        val level = Level.FINE
        if (!logger.enabled) {
            return p
        }
        logger.delegate.log(level, "[AgapConsent] generated string (v2) = ".plus(p))
        return p
    }

    /**
     * The source is ignored; every call returns a new single-value flow carrying START.
     */
    override fun command(source: CountSource): CommandFlow {
        return SingleValueFlow(StartStateType.START, 17.toByte())
    }

    /**
     * Type 12 delegates to mapUpdateState. Otherwise a policy comes from the config only when
     * cacheInfo is present, and a null result from CachePolicies.fromConfig also falls back to the
     * default.
     */
    override fun parse(config: Config?): Any? {
        return when (type.toInt()) {
            12 -> mapUpdateState(config)
            else -> {
                var policy: CachePolicy? = if (config != null && config.cacheInfo() != null) {
                    CachePolicies.fromConfig(config)
                } else {
                    null
                }
                if (policy == null) {
                    // The fallback CachePolicy is built with false and the 300000L default after
                    // passing it through ValueRanges.coerceAtLeast with 30000L.
                    val defaultTimeout = 300000L
                    val longValue = (ValueRanges.coerceAtLeast(
                        defaultTimeout, 30000L, false, null, defaultTimeout, 14
                    ) as Number).toLong()
                    policy = CachePolicy(false, longValue)
                }
                CacheSettings(policy)
            }
        }
    }

    override fun install(owner: PipelineOwner, block: SuspendLambda) {
        // block must be a ReceiveInterceptor, or the cast throws before the pipeline is touched.
        val interceptor = block as ReceiveInterceptor
        val phase = Phase("BeforeReceive", 2.toByte())
        val pipeline = owner.pipeline
        val receivePhase = PhaseBucket.RECEIVE
        // Registers the phase right before the receive phase if it is missing.
        if (!pipeline.hasPhase(phase)) {
            // An index of -1 means the receive phase was never registered. Inserting at its index
            // shifts the receive phase one slot later.
            val index = pipeline.findPhaseIndex(receivePhase)
            if (index == -1) {
                throw CodedException("Phase $receivePhase was not registered for this pipeline", 5.toByte())
            }
            pipeline.phases.add(index, PhaseEntry(phase, PhaseRelation()))
        }
        // The interceptor is attached whether or not the phase was already present.
        pipeline.intercept(phase, InterceptorBlock(interceptor, null, 0.toByte()))
    }

    override fun toString(): String {
        return when (type.toInt()) {
            26 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    /**
     * Every index and kind gets a new no-op sink, so all track output is discarded.
     */
    override fun track(index: Int, kind: Int): TrackSink {
        return NoOpTrackSink()
    }

    /**
     * Both classes are loaded by name, so a missing class throws. The constructor taking an Int is
     * returned only when the static isAvailable reports true.
     */
    override fun zza(): Constructor<*>? {
        val flags = zzagd.d
        val isAvailable = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
            .getMethod("isAvailable")
            .invoke(null)
        // Comparing against TRUE treats a null or non-Boolean result as unavailable.
        if (java.lang.Boolean.TRUE == isAvailable) {
            val flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(zzagh::class.java)
            return flacExtractorClass.getConstructor(Int::class.java)
        }
        return null
    }

    // Runs every collected action in turn; the first failure is rethrown at the end with later ones suppressed.
    fun runActions(list: List<Any?>, ek: DataUpdater, la: Continuation3<Any?>): Any? {
        val continuation: OwnerContinuation2
        // A set high bit in label marks a resume of this same continuation. Clearing it restores
        // the stored state; otherwise a new continuation starts at label 0.
        if (la is OwnerContinuation2 && (la.label and Int.MIN_VALUE) != 0) {
            la.label -= Int.MIN_VALUE
            continuation = la
        } else {
            continuation = OwnerContinuation2(this, la)
        }
        val obj = continuation.lastResult
        val coroutineException = CoroutineSingletons.COROUTINE_SUSPENDED
        val holder: ResultHolder
        val iterator: Iterator<*>

        when (continuation.label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val actions = ArrayList<Any?>()
                // The actions list starts empty and is handed to SuspendTask6; the loop later runs
                // whatever was added to it while updateData ran.
                val ox = SuspendTask6(list, actions, null, 4.toByte())
                // The actions list is saved so the label 1 resume can iterate it after updateData
                // suspends.
                continuation.saved = actions
                continuation.label = 1
                if (ek.updateData(ox, continuation) === coroutineException) {
                    return coroutineException
                }
                holder = ResultHolder()
                iterator = actions.iterator()
            }
            1 -> {
                val actions = continuation.saved as List<*>
                ResultKt.throwOnFailure(obj)
                holder = ResultHolder()
                iterator = actions.iterator()
            }
            2 -> {
                iterator = continuation.iterator as Iterator<*>
                holder = continuation.saved as ResultHolder
                // A failure delivered by the resumed action is recorded in the same way as a
                // synchronous one, and the loop then goes on with the next action.
                try {
                    ResultKt.throwOnFailure(obj)
                } catch (e: Throwable) {
                    val previous = holder.error
                    if (previous == null) {
                        holder.error = e
                    } else {
                        ExceptionUtils.addSuppressed(previous as Throwable, e)
                    }
                }
            }
            else -> {
                ErrorLog.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (iterator.hasNext()) {
            val action = iterator.next() as Action
            try {
                // State is saved before each call, so an action that suspends resumes at label 2
                // with the same iterator and holder.
                continuation.saved = holder
                continuation.iterator = iterator
                continuation.label = 2
                if (action.invoke(continuation) === coroutineException) {
                    return coroutineException
                }
            } catch (e: Throwable) {
                val previous = holder.error
                if (previous == null) {
                    holder.error = e
                } else {
                    ExceptionUtils.addSuppressed(previous as Throwable, e)
                }
            }
        }

        // The error is thrown only after every action has had its turn.
        val error = holder.error as Throwable?
        if (error != null) {
            throw error
        }
        return Unit
    }

    fun findReceiverServiceIntent(context: Context): Intent? {
        // Disabled instances skip the lookup and return null.
        if (!ErrorReporter2.disabledInstances.contains(this)) {
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // The two fixed packages are tried in order, and the first wins. An intent is
                    // returned only when its service resolves and the check in g.a passes for that
                    // package.
                    var intent = Intent("ReceiverService").apply { setPackage("com.facebook.katana") }
                    val resolveInfo = packageManager.resolveService(intent, 0)
                    if (resolveInfo != null && com.facebook.internal.g.a(context, "com.facebook.katana")) {
                        return intent
                    }
                    intent = Intent("ReceiverService").apply { setPackage("com.facebook.wakizashi") }
                    val resolveInfo2 = packageManager.resolveService(intent, 0)
                    if (resolveInfo2 != null && com.facebook.internal.g.a(context, "com.facebook.wakizashi")) {
                        return intent
                    }
                }
            } catch (th: Throwable) {
                // Any throwable is reported for this instance and turns into null.
                ErrorReporter2.handleThrowable(this, th)
                return null
            }
        }
        return null
    }

    // Returns 1 when the events were handed over, 2 when no service answered,
    // 3 when binding or the call failed and 0 when this helper is disabled.
    fun sendToReceiverService(code: Int, name: String, list: List<Any?>): Int {
        if (ErrorReporter2.disabledInstances.contains(this)) {
            return 0
        }
        try {
            // findReceiverServiceIntent returns null on its own failures, and that null leads to
            // result 2 here.
            val context = com.facebook.p.a()
            val intent = findReceiverServiceIntent(context)
            var result = 2
            if (intent != null) {
                val connection = ReceiverServiceConnection()
                if (context.bindService(intent, connection, 1)) {
                    var failed = false
                    try {
                        try {
                            // Waits at most 5 seconds for the connection. If the binder is still
                            // null after that, result stays 2.
                            connection.latch.await(5L, TimeUnit.SECONDS)
                            val binder = connection.binder
                            if (binder != null) {
                                val service = ReceiverServiceStub.asInterface(binder)
                                val bundle = EventBundles.create(code, name, list)
                                // result becomes 1 once a binder exists, even when
                                // EventBundles.create returns null and nothing is sent.
                                if (bundle != null) {
                                    (service as ReceiverServiceProxy).send(bundle)
                                    bundle.toString()
                                }
                                result = 1
                            }
                        } catch (e: InterruptedException) {
                            val unused = com.facebook.p.a
                            failed = true
                        } catch (e2: RemoteException) {
                            val unused2 = com.facebook.p.a
                            failed = true
                        }
                    } catch (e: Throwable) {
                        // On any other throwable the connection is unbound before rethrowing, and
                        // the outer catch then reports it and returns 0.
                        context.unbindService(connection)
                        val unused3 = com.facebook.p.a
                        throw e
                    }
                    // The normal path always unbinds, whether or not an interrupt or remote
                    // failure was caught.
                    context.unbindService(connection)
                    if (!failed) {
                        return result
                    }
                }
                // Reached when bindService refuses the intent or the call was interrupted or
                // failed remotely.
                return 3
            }
            return 2
        } catch (e3: Throwable) {
            ErrorReporter2.handleThrowable(this, e3)
            return 0
        }
    }

    companion object {
        @JvmField
        var cachedResult: Boolean? = null

        /**
         * Shared preset instances. Of these, only PAIR_TYPE, with type 1, takes a non-default
         * branch in the overrides above; the rest all take the default branches.
         */
        @JvmField
        val FLOAT_TYPE = SharedHelpers(6)
        @JvmField
        val CONSENT_TYPE = SharedHelpers(4)
        @JvmField
        val STRING_TYPE = SharedHelpers(2)

        @JvmField
        val PAIR_TYPE = SharedHelpers(1)

        @JvmField
        val DEFAULT_INSTANCE = SharedHelpers(0)
        @JvmField
        val MAP_TYPE = SharedHelpers(7)
        @JvmField
        val BOOLEAN_TYPE = SharedHelpers(5)
        @JvmField
        val SET_TYPE = SharedHelpers(8)
        @JvmField
        val LIST_TYPE = SharedHelpers(9)
        @JvmField
        val VARIANT_10 = SharedHelpers(10)
        @JvmField
        val VARIANT_29 = SharedHelpers(29)

        // Falls back to a counter without the native library when it cannot be loaded.
        @JvmStatic
        fun createStore(
            rv: StoreSource,
            va: StoreOptions,
            ee: CoroutineContext,
            pz: StoreCallback
        ): SourceStore {
            // All three returns build the same store from the same single SuspendBlock list,
            // options and context; only the counter provider differs.
            val emptyList = EmptyList.INSTANCE
            try {
                // The library load is attempted on every call; success selects
                // ContextCounterProvider on the given context.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                return SourceStore(ReaderHolder(rv, CounterProviders.fallback, pz), CollectionFactory.singleList(SuspendBlock(emptyList, null, 8.toByte())), va, ee)
            } catch (e: SecurityException) {
                return SourceStore(ReaderHolder(rv, CounterProviders.fallback, pz), CollectionFactory.singleList(SuspendBlock(emptyList, null, 8.toByte())), va, ee)
            }
            return SourceStore(ReaderHolder(rv, ContextCounterProvider(ee, 13.toByte()), pz), CollectionFactory.singleList(SuspendBlock(emptyList, null, 8.toByte())), va, ee)
        }

        @JvmStatic
        fun regionForId(id: Int?): RegionId {
            var found: Any? = null
            for (entry in RegionId.ENTRIES) {
                val entryId = (entry as RegionId).id
                if (id != null && entryId == id) {
                    found = entry
                    break
                }
            }
            val region = found as RegionId?
            if (region == null) {
                return RegionId.UNKNOWN
            }
            return region
        }

        @JvmStatic
        fun mapUpdateState(config: Config?): UpdateState {
            val one: Int = 1
            val updateInfo = config?.updateInfo()
            val number = updateInfo?.typeId()
            val updateType: UpdateType
            if (updateInfo != null && number != null) {
                val intValue = number.toInt()
                var found: UpdateType? = null
                for (candidate in UpdateType.values()) {
                    if (candidate.code == intValue) {
                        found = candidate
                        break
                    }
                }
                updateType = found ?: UpdateType.NO_UPDATE
            } else {
                updateType = UpdateKind.DEFAULT
            }
            // A missing frequency is passed as null, with 1 supplied as both the bound and the
            // fallback value.
            val intValue = (ValueRanges.coerceAtLeast(updateInfo?.frequency(), one, false, null, one, 14) as Number).toInt()
            return UpdateState(updateType, intValue)
        }

        @JvmStatic
        fun convertLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun parseRequestBundle(b: RequestBundleData): RequestBundle? {
            val search = b.key
            if (search == null) {
                ErrorLog.fail("Required value was null.")
                return null
            }
            val primary = b.primary
            val primaryResources = if (primary != null) CacheResources(search, ResultOf.PRIMARY, primary) else null
            val secondary = b.secondary
            val secondaryResources = if (secondary != null) CacheResources(search, ResultOf.SECONDARY, secondary) else null
            val tertiary = b.tertiary
            val tertiaryResources = if (tertiary != null) CacheResources(search, ResultOf.TERTIARY, tertiary) else null
            return RequestBundle(search, primaryResources, secondaryResources, tertiaryResources)
        }

        @JvmStatic
        fun createBidEntry(adsConfig: AdsConfigDto?, params: AdRequestParams2, s: String): Placement {
            val bannerType = AdType.BANNER
            val custom = BannerPlacement(bannerType, s)
            val interstitialType = AdType.INTERSTITIAL
            val custom2 = InterstitialPlacement(interstitialType, s)
            val rewardedType = AdType.REWARDED
            val custom3 = RewardedPlacement(rewardedType, s)

            val networkName = AdNetworkNames.primaryNetwork

            val list = adsConfig?.entries()
            var filtered: Any? = null
            if (list != null) {
                val arrayList = ArrayList<Any?>()
                filtered = arrayList
                for (entry in list) {
                    if (entry is LevelPlayConfig2) {
                        arrayList.add(entry)
                    }
                }
            }

            var found: Any? = null
            for (element in (filtered ?: EmptyList.INSTANCE) as Iterable<*>) {
                if (LogUtils.matches(LogUtils.nameOf(element as ConfigEntry?), Locale.ROOT, networkName)) {
                    found = element
                    break
                }
            }

            val l = found as LevelPlayConfig2?
            val d = l?.id()
            val str = d ?: ""

            val s2 = Equality.areEqual(params.mode(), Flags.ALTERNATE)
            // z2 is true only when mode equals ALTERNATE and isEnabled returns true.
            val z2 = if (!s2 || !params.isEnabled()) false else true

            // A missing id or z2 short-circuits to six disabled placements with the flag false, so
            // createPlacement is never called.
            if (str.isEmpty() || z2) {
                val bannerPreBid = PlacementKindData.disabled(s)
                val interstitialPreBid = PlacementKindData.disabled(s)
                val rewardedPreBid = PlacementKindData.disabled(s)
                val bannerPostBid = PlacementKindData.disabled(s)
                val interstitialPostBid = PlacementKindData.disabled(s)
                val rewardedPostBid = PlacementKindData.disabled(s)
                return Placement(s, false, bannerPreBid, interstitialPreBid, rewardedPreBid, bannerPostBid, interstitialPostBid, rewardedPostBid)
            }

            val bannerPreBid = custom.createPlacement(adsConfig, params.bannerSettings(), PlacementKind.PRE_BID)
            val interstitialPreBid = custom2.createPlacement(adsConfig, params.interstitialSettings(), PlacementKind.PRE_BID)
            val rewardedPreBid = custom3.createPlacement(adsConfig, params.rewardedSettings(), PlacementKind.PRE_BID)
            val bannerPostBid = custom.createPlacement(adsConfig, params.bannerSettings(), PlacementKind.POST_BID)
            val interstitialPostBid = custom2.createPlacement(adsConfig, params.interstitialSettings(), PlacementKind.POST_BID)
            val rewardedPostBid = custom3.createPlacement(adsConfig, params.rewardedSettings(), PlacementKind.POST_BID)

            // The flag is true if any one of the six is enabled; for example, an enabled banner
            // pre-bid alone gives true.
            val anyEnabled = bannerPreBid.enabled || interstitialPreBid.enabled || rewardedPreBid.enabled ||
                bannerPostBid.enabled || interstitialPostBid.enabled || rewardedPostBid.enabled
            return Placement(s, anyEnabled, bannerPreBid, interstitialPreBid, rewardedPreBid, bannerPostBid, interstitialPostBid, rewardedPostBid)
        }

        @JvmStatic
        fun ensureParentDirectoryExists(file: File) {
            val parentFile = file.parentFile
            if (parentFile != null) {
                val discardThatFile = parentFile.exists() && !parentFile.isDirectory
                if (!discardThatFile || "firebaseSessions" != parentFile.name || parentFile.delete()) {
                    // A conflicting file with any other name reaches createDirectories, whose
                    // failure is logged rather than thrown.
                    if (!parentFile.isDirectory) {
                        try {
                            Files.createDirectories(parentFile.toPath())
                        } catch (e: Exception) {
                            ErrorLogger.error("Failed to create directory: $parentFile", e)
                        }
                    }
                } else {
                    Messages.warn("Failed to delete conflicting file: $parentFile")
                }
            }
        }
    }
}
