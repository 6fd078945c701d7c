/*
 * Provides shared logic for stores that differ by constructor, each filling source, dependency and
 * state with different types. One takes a Context and Logger2 with a log prefix for migrating an
 * old preferences file, another a PreferenceStore with a default value and converter, another a
 * BidController with a log tag, and the last a ProfileOwner and ProfileStorage with a profile
 * cache. Each method casts these fields to the types one constructor supplies, so a method works
 * only on a store built with matching types. Subclasses provide createProfile, bidSettings and
 * migrateFromPreferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.applovin.mediation.MaxAdFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Base shared by several stores; what [source], [dependency] and [state] hold
 * depends on the constructor used.
 */
abstract class SettingsStore {
    @JvmField
    val source: Any?

    @JvmField
    val dependency: Any?

    @JvmField
    var state: Any? = null

    /**
     * The state set here is the prefix that migrateLegacyPreferences puts in front of each log
     * line.
     */
    constructor(source: Context?, dependency: Logger2) {
        this.source = source
        this.dependency = dependency
        this.state = "[Migration]"
    }

    /**
     * Returns the cached profile when both the config source and the config for name are
     * unchanged. Otherwise it builds a new profile with createProfile and caches it under
     * ProfileKey(name). If the cached config had key k1 and the new one has k2, the stored entry
     * for name is set to null first; with the same key but other changes, it is rebuilt without
     * clearing. An unknown name raises illegalArgument.
     */
    open fun resolveProfile(name: String, configSource: ConfigSource): ProfileInstance? {
        val cache = this.state as LinkedHashMap<Any?, Any?>
        val config = configSource.profiles().find(name)
        if (config != null) {
            val cached = cache.get(ProfileKey(name)) as CachedProfile?
            if (Equality.areEqual(if (cached != null) cached.configSource else null, configSource) &&
                cached!!.profile.config.equals(config)
            ) {
                return cached.profile
            }
            if (cached != null && !cached.profile.config.key.equals(config.key)) {
                (dependency as ProfileStorage).entry(source as ProfileOwner?, name).set(null)
            }
            val profile = createProfile(name, configSource)
            cache.put(ProfileKey(name), CachedProfile(configSource, profile))
            return profile
        }
        Preconditions.illegalArgument("No config found for profile '" + name + "'")
        return null
    }

    /**
     * Both timestamps are long preferences read from the PreferenceStore in source under fixed
     * keys.
     */
    open fun firstModifiedTimestamp(): Preference {
        return (source as PreferenceStore).longPreference("firstModifiedTimestamp")
    }

    open fun lastModifiedTimestamp(): Preference {
        return (source as PreferenceStore).longPreference("lastModifiedTimestamp")
    }

    /**
     * Stores a JSON value under key through an adapter built from gson and token, with
     * DefaultValues.empty as the default.
     */
    open fun jsonPreference(key: String?, gson: Gson?, token: TypeToken<*>?): Preference {
        val store = this.source as PreferenceStore
        val adapter = AdapterFactory(gson, token, 21.toByte())
        return store.preference(key, DefaultValues.empty, adapter)
    }

    open fun getPreferencesName(): String {
        return "com.lorrafen.ads.ANALYTICS_SETTINGS"
    }

    /**
     * Uses dependency as the default value and state as the converter, as set by the
     * PreferenceStore constructor.
     */
    open fun statePreference(): Preference {
        return (source as PreferenceStore).preference("state", dependency as StateValue?, state as StateConverter?)
    }

    /**
     * Starts a bid load only when the settings enable it and no job is active. It creates a
     * cancellable continuation, maps the ad type to a MaxAdFormat, launches LaunchBlock in
     * BidScopes.scope, stores the job in state and returns the continuation's result, which is
     * COROUTINE_SUSPENDED until it is resumed.
     */
    open fun loadBid(continuation: BaseContinuation?): Any? {
        val settings = bidSettings()
        val tag = this.dependency as String?
        if (!settings.enabled) {
            val log = BidLog.logger
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, tag + " load bid failed: disabled on server")
            }
            // When bidding is disabled, a job still held in state is cancelled.
            val job: TaskJob? = this.state as LaunchedJob?
            if (job != null) {
                job.cancel(null)
                return null
            }
        } else {
            val job: TaskJob? = this.state as LaunchedJob?
            if (job == null || !job.isActive()) {
                val pending = kotlinx.coroutines.CancellableContinuation(1, ContinuationKt.intercepted(continuation))
                pending.initCancellability()
                val network = BidNetwork.MAX
                val adType = bidSettings().adType
                val format: MaxAdFormat
                // A switch-map value of 1 gives BANNER, 2 or 3 gives INTERSTITIAL and 4 gives
                // REWARDED; any other value calls io.bidmachine.g.a() and returns null without
                // launching.
                when (BidAdTypeMappings.`$EnumSwitchMapping$0`[adType.ordinal]) {
                    1 -> {
                        format = MaxAdFormat.BANNER
                    }

                    2, 3 -> {
                        format = MaxAdFormat.INTERSTITIAL
                    }

                    4 -> {
                        format = MaxAdFormat.REWARDED
                    }

                    else -> {
                        io.bidmachine.g.a()
                        return null
                    }
                }
                val key = BidRequestKey(network, format)
                this.state = CoroutineBuilders.launch(
                    BidScopes.scope, null, null,
                    LaunchBlock(this, pending, key, null, 2.toByte()), 3
                )
                // The CompletionHandler registered here runs if the caller is cancelled while
                // waiting.
                pending.invokeOnCancellation(CompletionHandler(this, 3.toByte()))
                return pending.getResult()
            }
            val log = BidLog.logger
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, tag + " load bid failed: already loading")
                return null
            }
        }
        return null
    }

    /**
     * Runs ContextBlock on IoDispatcher, logs a BidSuccess as success or a BidFailure with its
     * error message, and returns the result unchanged.
     */
    open fun awaitBid(continuation: BaseContinuation?): Any? {
        val tag = this.dependency as String?
        var frame: AwaitBidContinuation? = null
        if (continuation is AwaitBidContinuation) {
            val label = continuation.label
            // a set high bit marks a call made to resume this frame
            if ((label and Int.MIN_VALUE) != 0) {
                // Example: label Int.MIN_VALUE + 1 becomes 1, so the frame is reused and the
                // resume path below is taken.
                continuation.label = label - Int.MIN_VALUE
                frame = continuation
            }
        }
        if (frame == null) {
            frame = AwaitBidContinuation(this, continuation)
        }
        var outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(outcome)
        } else {
            ResultKt.throwOnFailure(outcome)
            DispatcherRegistry.defaultDispatcher
            val dispatcher = IoDispatcher.INSTANCE
            val block = ContextBlock(this, null, 14.toByte())
            // The label is set to 1 before the suspending call, so the next pass with this frame
            // skips the launch and only checks the result.
            frame.label = 1
            outcome = CoroutineBuilders.runInContext(block, dispatcher, frame)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val bidResult = outcome as BidResult?
        if (bidResult is BidSuccess) {
            val log = BidLog.logger
            val level = Level.INFO
            if (log.enabled) {
                log.logger.log(level, tag + " load bid finished: success")
                return outcome
            }
        } else if (bidResult is BidFailure) {
            val log = BidLog.logger
            val level = Level.INFO
            if (log.enabled) {
                val logger: Logger = log.logger
                LogConcat.log(tag, " load bid finished: ", bidResult.error.message, logger, level)
            }
        }
        return outcome
    }

    /**
     * Checks the app's data directory for the old XML preferences file named by
     * getPreferencesName. When it is found, it opens those preferences through Context, hands them
     * to migrateFromPreferences and deletes the file, logging before and after with the prefix in
     * state.
     */
    open fun migrateLegacyPreferences() {
        val prefix = this.state as String?
        val context = this.source as Context
        val pathname =
            "/data/data/" + context.packageName + "/shared_prefs/" + getPreferencesName() + ".xml"
        val file = File(pathname)
        val exists = file.exists()
        val log = this.dependency as Logger2
        if (exists) {
            val level = Level.CONFIG
            val enabled = log.enabled
            val logger: Logger = log.logger
            if (enabled) {
                logger.log(level, prefix + " Old settings file for " + getPreferencesName() + " found: migrating")
            }
            val preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)
            migrateFromPreferences(preferences)
            // The file is deleted only after migrateFromPreferences returns, so a throw there
            // leaves the file in place.
            file.delete()
            val completeLevel = Level.FINE
            if (log.enabled) {
                logger.log(completeLevel, prefix + " Migration of " + pathname + " complete")
                return
            }
        } else {
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, prefix + " Old settings file for " + getPreferencesName() + " not found")
                return
            }
        }
    }

    // Hook for subclasses; the base does nothing with the result.
    open fun onBidResult(result: BidResult) {
    }

    constructor(source: PreferenceStore?, dependency: StateValue?, state: StateConverter?) {
        this.source = source
        this.dependency = dependency
        this.state = state
    }

    /**
     * State starts null and later holds the job launched by loadBid.
     */
    constructor(source: BidController, dependency: String?) {
        this.source = source
        this.dependency = dependency
    }

    /**
     * State is the LinkedHashMap that resolveProfile uses as its profile cache.
     */
    constructor(source: ProfileOwner?, dependency: ProfileStorage?) {
        this.source = source
        this.dependency = dependency
        this.state = LinkedHashMap<Any?, Any?>()
    }

    abstract fun createProfile(name: String, configSource: ConfigSource): ProfileInstance

    abstract fun bidSettings(): BidSettings

    abstract fun migrateFromPreferences(preferences: SharedPreferences)
}
