/*
 * Serves two roles depending on which methods drive it. addState and initStates keep parallel
 * arrays of state sets and StateValues, growing them by ten slots, with the first or wildcard
 * entry becoming the default. loadProfiles instead reads the same fields as a tag string, a
 * TaggedLogger, a LoaderFactory, an AdCache, an AuctionEventBus and a MediationAnalytics. It
 * creates a loader per profile, reports already cached ads as reused, and decides whether the
 * cache alone settles the request. If not, it hands shared atomic counters and a completion to
 * work started through he5.J. completeIfDone applies the same settling rule to those live counters
 * and completes the completion once.
 */
package unnamed

import android.app.Activity
import android.util.StateSet
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

class MediationLoaderGroup {

    /**
     * In the state role, this counts the filled entries. In loadProfiles it is passed as-is into
     * InvalidProfileEvent and ProfileLoadContext.
     */
    @JvmField
    var index: Int = 0

    /**
     * A StateValue default in the state role, and the log prefix String in loadProfiles and
     * logLoaderResult.
     */
    @JvmField
    var defaultOrTag: Any? = null

    /**
     * An Array<IntArray?> of state sets in the state role, and a TaggedLogger in the loading role.
     */
    @JvmField
    var statesOrLogger: Any? = null

    /**
     * An Array<StateValue?> parallel to the state sets, or a LoaderFactory in loadProfiles.
     */
    @JvmField
    var valuesOrFactory: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var eventBus: Any? = null

    @JvmField
    var analytics: Any? = null

    /**
     * initStates must run first so the arrays exist. The wildcard entry added at index 0 then
     * replaces the fresh default.
     */
    constructor(value: StateValue) {
        initStates()
        addState(StateSet.WILD_CARD, value)
    }

    /**
     * Leaves every field null. initStates must be called before addState, because its array casts
     * fail on null.
     */
    constructor()

    @Suppress("UNCHECKED_CAST")
    fun addState(states: IntArray, value: StateValue) {
        val count = index
        // The first entry or a wildcard entry becomes the default value
        if (count == 0 || states.size == 0) {
            defaultOrTag = value
        }
        val current = statesOrLogger as Array<IntArray?>
        // Growth example: with count=10 and arrays of 10, both arrays become size 20 and the first
        // 10 entries are copied over.
        if (count >= current.size) {
            val newSize = count + 10
            val grownStates = arrayOfNulls<IntArray>(newSize)
            System.arraycopy(current, 0, grownStates, 0, count)
            statesOrLogger = grownStates
            val grownValues = arrayOfNulls<StateValue>(newSize)
            System.arraycopy(valuesOrFactory as Array<StateValue?>, 0, grownValues, 0, count)
            valuesOrFactory = grownValues
        }
        val allStates = statesOrLogger as Array<IntArray?>
        val position = index
        allStates[position] = states
        (valuesOrFactory as Array<StateValue?>)[position] = value
        index = position + 1
    }

    fun initStates() {
        defaultOrTag = StateValue()
        statesOrLogger = arrayOfNulls<IntArray>(10)
        valuesOrFactory = arrayOfNulls<StateValue>(10)
    }

    /**
     * Returns true when at least one profile already had a cached ad at the time hasCached is
     * read. Profiles whose loader cannot be built are skipped after being reported.
     */
    suspend fun loadProfiles(
        activity: Activity,
        adsConfig: AdsConfig,
        request: AdRequest,
        profiles: List<ProfileKey>,
    ): Boolean {
        val loaders = ArrayList<ProfileLoader>()
        for (profile in profiles) {
            val name = profile.name
            // A failure to cast the settings or to create a loader is logged, posted as
            // InvalidProfileEvent, and leaves that profile out of every later step.
            try {
                val settings = adsConfig.profileSettings() as ProfileSettings
                loaders.add((valuesOrFactory as LoaderFactory).create(name, settings))
            } catch (e: Throwable) {
                val log = statesOrLogger as TaggedLogger
                if (log.enabled) {
                    log.delegate.log(Level.SEVERE, "${defaultOrTag as String}[$name] invalid adunit profile config", e)
                }
                (eventBus as AuctionEventBus).post(InvalidProfileEvent(index, name))
            }
        }
        // With duplicate profile names, associate keeps the last loader's context.
        val contexts = loaders.associate { loader ->
            val name = loader.profileName
            ProfileKey(name) to ProfileLoadContext(eventBus as AuctionEventBus, index, name, loader.config)
        }
        val cached = ArrayList<CachedAd>()
        for (loader in loaders) {
            val adCache = cache as AdCache
            val name = loader.profileName
            // The cache entry is read under the cache's own lock.
            val ad = synchronized(adCache.lock) {
                adCache.entries[ProfileKey(name)]?.ad
            }
            if (ad != null) {
                cached.add(ad)
            }
        }
        // Already cached ads are reported as reused
        for (cachedAd in cached) {
            val ad = cachedAd.result.loader.ad()
            val customAd = ad as? CustomNetworkAd
            val mediationAnalytics = analytics as MediationAnalytics
            val adType = ad.adType()
            val profileName = cachedAd.loader.profileName
            val adUnit = ad.adUnitId() ?: ""
            val cpm = customAd?.bid?.price?.cpm
            // Each cached ad produces an ad_mediator_request event with reused=1, and a
            // CachedAdEvent when a context exists for its profile.
            val event = EventBuilder("ad_mediator_request", false, false, 8)
            request.fillEvent(event)
            event.putString(adType, "ad_type")
            event.putString(profileName, "profile_name")
            event.putString(adUnit, "adunit")
            MediationAnalytics.addPrice(event, cpm)
            event.putInt(1, "reused")
            mediationAnalytics.tracker.send(event.build())
            val context = contexts[ProfileKey(cachedAd.loader.profileName)]
            if (context != null) {
                (eventBus as AuctionEventBus).post(CachedAdEvent(context, cachedAd.result))
            }
        }
        val cachedProfiles = LinkedHashSet<ProfileKey>()
        for (cachedAd in cached) {
            cachedProfiles.add(ProfileKey(cachedAd.loader.profileName))
        }
        val log = statesOrLogger as TaggedLogger
        if (log.enabled) {
            log.delegate.log(Level.CONFIG, "${defaultOrTag as String} already cached profiles: $cachedProfiles")
        }
        val toLoad = loaders.filter { !cachedProfiles.contains(ProfileKey(it.profileName)) }
        val hasCached = AtomicBoolean(!cachedProfiles.isEmpty())
        // With no loaders, cached is also empty, so this returns false.
        if (loaders.isEmpty()) {
            return hasCached.get()
        }
        val hadCached = hasCached.get()
        // Example: loader A (priority, cached) and B (waitResult, pending) give priorityHit=true
        // and priorityPending=0, so the call returns true without starting any loading. If A were
        // pending instead, priorityHit would be false and the waitResult rule would apply, with B
        // pending, so loading continues.
        val waitResultLoaders = loaders.filter { it.config.waitResult }
        val priorityLoaders = loaders.filter { it.config.priority }
        val priorityHit = priorityLoaders.any { cachedProfiles.contains(ProfileKey(it.profileName)) }
        val priorityPending = priorityLoaders.count { !cachedProfiles.contains(ProfileKey(it.profileName)) }
        val noWaitResult = waitResultLoaders.isEmpty()
        val waitResultPending = waitResultLoaders.count { !cachedProfiles.contains(ProfileKey(it.profileName)) }
        val pending = loaders.count { !cachedProfiles.contains(ProfileKey(it.profileName)) }
        // Nothing left to wait for: the cache alone answers the request
        val done = if (priorityHit) {
            priorityPending == 0
        } else if (!noWaitResult) {
            waitResultPending == 0
        } else {
            hadCached || pending == 0
        }
        if (done) {
            return hasCached.get()
        }
        val waitResultGroup = loaders.filter { it.config.waitResult }
        val priorityGroup = loaders.filter { it.config.priority }
        val completion = ou1()
        // The counters start at the pending counts and are shared with the launched work, which
        // decrements them as loaders finish.
        val remaining = AtomicInteger(toLoad.size)
        val waitResultRemaining = AtomicInteger(waitResultGroup.count { !cachedProfiles.contains(ProfileKey(it.profileName)) })
        val priorityRemaining = AtomicInteger(priorityGroup.count { !cachedProfiles.contains(ProfileKey(it.profileName)) })
        // Mirrors priorityHit and selects the priority branch in completeIfDone.
        val cachedPriority = AtomicBoolean(cached.any { it.loader.config.priority })
        // Seeded with the cached profiles and synchronized because the launched work adds to it.
        val loadedProfiles = Collections.synchronizedSet(cachedProfiles.toMutableSet())
        he5.J(
            yb8(
                toLoad, completion, this, contexts, activity, adsConfig, request, loadedProfiles,
                priorityRemaining, waitResultRemaining, remaining, hasCached, cachedPriority, waitResultGroup, null
            )
        )
        // Reads hasCached right after he5.J returns, so it reflects whatever the launched work has
        // set by then.
        return hasCached.get()
    }

    fun logLoaderResult(tag: String, result: LoaderResult) {
        val log = statesOrLogger as TaggedLogger
        if (!log.enabled) return
        val status: String = when (result) {
            is LoaderSuccess -> {
                val ad = result.loader.ad()
                // An UNKNOWN network is labelled with the custom network name when the ad is a
                // CustomNetworkAd, and otherwise with the enum's own name.
                val networkName = if (ad.network == AdNetwork.UNKNOWN) {
                    "Unknown(${(ad as? CustomNetworkAd)?.customNetworkName ?: ad.network.networkName})"
                } else {
                    ad.network.networkName
                }
                "SUCCESS, network=$networkName, cpm=${result.price?.cpm}"
            }
            is LoaderFailure -> "FAIL, reason=${result.reason}"
        }
        log.delegate.log(Level.FINE, "${defaultOrTag as String}[$tag] Loader result: $status")
    }

    companion object {
        /**
         * Re-evaluates the rule loadProfiles uses on live counters. A priority hit waits for all
         * priority loaders; otherwise waitResult loaders, if any, must all finish; otherwise any
         * cached ad or zero pending suffices. Once satisfied, it completes the completion with
         * Unit, and does nothing if it is already completed.
         */
        @JvmStatic
        fun completeIfDone(
            completion: nu1,
            waitResultRemaining: AtomicInteger,
            group: MediationLoaderGroup,
            cachedPriority: AtomicBoolean,
            priorityRemaining: AtomicInteger,
            waitResultLoaders: List<*>,
            hasCached: AtomicBoolean,
            remaining: AtomicInteger,
        ) {
            if ((completion as jx4).isCompleted) return
            val waitResultLeft = waitResultRemaining.get()
            val priority = cachedPriority.get()
            val priorityLeft = priorityRemaining.get()
            val noWaitResult = waitResultLoaders.isEmpty()
            val cached = hasCached.get()
            val left = remaining.get()
            val done = if (priority) {
                priorityLeft == 0
            } else if (!noWaitResult) {
                waitResultLeft == 0
            } else {
                cached || left == 0
            }
            if (!done) return
            // The log fires whenever the waitResult group has drained, even when the priority
            // branch decided completion.
            if (!waitResultLoaders.isEmpty() && waitResultLeft == 0) {
                val log = group.statesOrLogger as TaggedLogger
                if (log.enabled) {
                    log.delegate.log(Level.FINE, (group.defaultOrTag as String) + " All waitResult loaders completed")
                }
            }
            (completion as ou1).Q(Unit)
        }
    }
}
