/*
 * Wraps one untyped delegate object behind many interfaces, with a byte tag recording which kind
 * of delegate the chosen constructor stored. Each constructor picks the tag and builds or copies
 * the delegate, and each method casts the delegate to the type its role expects, so calling a
 * method meant for another kind fails with a ClassCastException. The roles are: a depth-ordered
 * node set, forwarding of ad-adapter initialization parameters, ad and media-view event callbacks,
 * notification parameter lookup in a Bundle, image memory-cache lookup and key building,
 * byte-buffer recycling, and a companion parser that turns path-data strings into drawing nodes.
 * Only parsePathData changes the delegate after construction, replacing its scratch FloatArray
 * with a larger one.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import coil.memory.MemoryCache
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level
import kotlin.math.abs
import kotlin.math.min

/**
 * The type tag is fixed at construction; only get, toString and the ad callbacks branch on it,
 * while every other method trusts the caller to use the holder for the matching delegate kind.
 */
class PayloadHolder(
    @JvmField var delegate: Any?,
    @JvmField val type: Byte
) : MediaViewListener, ValueSource, ArrayFunction, ComponentSource, MaxAdapterInitializationParameters,
    PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener, PayloadContract {

    /**
     * Tag 16 gets an empty copy-on-write set, the mediator set dispatchSuspending reads; every
     * other tag gets a depth-ordered CoroutineError2 built with NodeComparators.depthOrder, which
     * addNode, removeNode and the tag-0 toString need.
     */
    constructor(type: Byte) : this(null, type) {

        when (type.toInt()) {
            16 -> delegate = CopyOnWriteArraySet<Any>()
            else -> delegate = CoroutineError2(NodeComparators.depthOrder)

        }
    }


    /**
     * Tag 9 wraps the context twice, first in a ContextPayload built with 10 and then in a
     * ContextBackedStore that becomes the delegate.
     */
    constructor(context: Context) : this(null, 9) {

        val payload = ContextPayload(context, 10)
        delegate = ContextBackedStore(payload)

    }

    /**
     * Tag 6 opens a named SharedPreferences file through PreferencesFactory and pairs it with the
     * AdsSettings serializer in an InAppAdsPreferences delegate.
     */
    constructor(context: Application) : this(null, 6) {
        val prefs: SharedPreferences = PreferencesFactory.open(context, "com.lorrafen.ADS_IN_APP")
        val dataSerializer = AdsSettings.serializer
        delegate = InAppAdsPreferences(prefs, dataSerializer)
    }

    /**
     * Tag 21 keeps a copy of the extras, so later additions to or removals from the caller's
     * Bundle do not change what getParam and copyWithoutFcmKeys see.
     */
    constructor(extras: Bundle) : this(null, 21) {
        delegate = Bundle(extras)
    }

    constructor(textView: TextView) : this(null, 2) {

        delegate = TextViewWrapper(textView)

    }

    constructor(inputStream: InputStream) : this(null, 12) {

        delegate = InputReader(inputStream, ReaderDefaults.DEFAULT)
    }


    /**
     * Tag 11 keeps only the ComponentBundle as delegate; the logger, scheduler, store, tracker and
     * source-buffer accessors read their values from it.
     */
    constructor(
        campaignManager: CampaignManager,
        campaignAnalytics: CampaignAnalytics,
        metricCategory: MetricCategory,
        shopProductCache: ShopProductCache,
        configName: ComponentBundle
    ) : this(
        configName,
        11
    )

    /**
     * Tag 17 holds the ImagePipeline that getCachedImage and createMemoryCacheKey cast the
     * delegate to.
     */
    constructor(feature: ImagePipeline, serviceWorkerClient: RequestValidator) : this(feature, 17)

    constructor(config: WorkDatabase) : this(config, 7)
    /**
     * Tag 14 wraps another parameters object, to which all of the
     * MaxAdapterInitializationParameters getters below forward.
     */
    constructor(parameters: MaxAdapterInitializationParameters) : this(parameters, 14)

    constructor(assetDataSource: UUID, index: Int, bytes: ByteArray) : this(assetDataSource, 29)
    /**
     * Keeps a null delegate, so any method that casts the delegate fails until the delegate field
     * is set from outside.
     */
    constructor(type: Byte, marker: Boolean) : this(null, type)

    /**
     * Precondition: the node must be attached, otherwise StateChecks.fail is called before the
     * node reaches the depth-sorted set.
     */
    fun addNode(node: LayoutTreeNode) {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as CoroutineError2).add(node)
    }

    /**
     * Adapts a two-argument function to one argument: the argument must be an array of exactly two
     * elements, which are passed in order to the delegate BinaryFunction.
     */
    override fun apply(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val args = arg as Array<Any?>
        if (args.size == 2) {
            return ((delegate as BinaryFunction).apply(args[0], args[1]))
        } else {
            // Any other length, for example 3, goes to SizeChecks.fail with the actual size; null
            // is returned only if that call comes back.
            SizeChecks.fail(args.size, "Array of size 2 expected but got ")
        }
        return null
    }

    /**
     * Loads java.util.function.Predicate through the delegate ClassLoader, so the proxy implements
     * that loader's copy of the interface; if the loader cannot find it, ClassNotFoundException
     * propagates to the caller.
     */
    @Throws(ClassNotFoundException::class)
    fun createPredicateProxy(predicate: PredicateTarget, options: PredicateCondition): Any {
        val handler = PredicateInvocationHandler(predicate, options, 1)
        val classLoader = this.delegate as ClassLoader
        val interfaces: Array<Class<*>> = arrayOf(
            classLoader.loadClass("java.util.function.Predicate")
        )
        // Every call on the returned proxy goes to the PredicateInvocationHandler built above from
        // the predicate and options.
        val result = Proxy.newProxyInstance(classLoader, interfaces, handler)
        return result
    }

    /**
     * Clears the reuse cache of every registered mediator; a copy-on-write set iterates a
     * snapshot, so mediators added or removed during the loop do not disturb it.
     */
    suspend fun dispatchSuspending() {
        @Suppress("UNCHECKED_CAST")
        val mediators = delegate as CopyOnWriteArraySet<MediatorReuseCache>
        for (mediatorInfo in mediators) {
            // Each clear runs inside runCatching, so one failing mediator is logged and the loop
            // goes on to the rest instead of aborting.
            runCatching { mediatorInfo.clear(null) }
                .onFailure {
                    val log = AdsLogs.mediator
                    // The failure is written at SEVERE only when the mediator log is enabled;
                    // otherwise it is dropped silently.
                    if (log.enabled) {
                        log.logger.log(Level.SEVERE, "Unable to clear mediator reuse cache after consent change", it)
                    }
                }
        }
    }

    /**
     * This accessor and the tracker, store, scheduler and source-buffer ones read from the tag-11
     * ComponentBundle and cast the stored value to the nullable interface type, so a missing
     * component comes back as null.
     */
    override fun getLogger(): ComponentLogger? {
        return (delegate as ComponentBundle).logger as ComponentLogger?
    }

    override fun getScheduler(): ComponentScheduler? {
        return (delegate as ComponentBundle).scheduler as ComponentScheduler?
    }

    override fun getStore(): ComponentStore? {
        return (delegate as ComponentBundle).store as ComponentStore?
    }

    /**
     * Tag 10, the wrapNonNull case, returns the wrapped object itself; any other tag builds a new
     * ResourcesWrapper around the Resources its ResourcesSource delegate supplies, one wrapper per
     * call.
     */
    override fun get(): Any? {
        return when (type.toInt()) {
            10 -> delegate
            else -> {
                ResourcesWrapper((delegate as ResourcesSource).get() as Resources)
            }
        }

    }

    /**
     * Plain forwarding to the tag-14 parameters delegate; the forwarding getters below add no
     * logic except isTesting.
     */
    override fun getAdUnitId(): String {
        return (delegate as MaxAdapterInitializationParameters).getAdUnitId()
    }

    override fun getConsentString(): String {
        return (delegate as MaxAdapterInitializationParameters).getConsentString()
    }

    override fun getCustomParameters(): Bundle {
        return (delegate as MaxAdapterInitializationParameters).getCustomParameters()
    }

    override fun getLocalExtraParameters(): kotlin.collections.MutableMap<String, Any> {
        return (delegate as MaxAdapterInitializationParameters).getLocalExtraParameters()
    }

    override fun getServerParameters(): Bundle {
        return (delegate as MaxAdapterInitializationParameters).getServerParameters()
    }

    override fun getTracker(): ComponentTracker? {
        return (delegate as ComponentBundle).tracker as ComponentTracker?
    }

    override fun hasUserConsent(): Boolean? {
        return (delegate as MaxAdapterInitializationParameters).hasUserConsent()
    }

    /**
     * Treats "1" or any case of "true" as true; "yes", "0", a missing key and null all give false,
     * because parseBoolean(null) is false.
     */
    fun getBooleanParam(key: String): Boolean =
        getParam(key)
            .let { "1" == it || java.lang.Boolean.parseBoolean(it) }

    override fun isAgeRestrictedUser(): Boolean? {
        return (delegate as MaxAdapterInitializationParameters).isAgeRestrictedUser()
    }

    override fun isDoNotSell(): Boolean? {
        return (delegate as MaxAdapterInitializationParameters).isDoNotSell()
    }

    /**
     * Testing mode is on if either the wrapped parameters report it or the global TestDevices flag
     * is set.
     */
    override fun isTesting(): Boolean {
        return ((delegate as MaxAdapterInitializationParameters).isTesting()
                || TestDevices.testModeEnabled)
    }

    /**
     * Looks up a cached bitmap for the key and returns it only if it suits the requested size and
     * scale; null means cache miss, reads disabled by policy, or a cached image that fails the
     * size checks.
     */
    fun getCachedImage(request: ImageLoadRequest, key: MemoryCache.Key, size: TargetSize, scale: Int): CachedImage? {
        if (CachePolicies.readEnabled(request.memoryCachePolicy)) {
            // The memory cache is created lazily and may be null, in which case both cache levels
            // are skipped.
            val memoryCache = (delegate as ImagePipeline).memoryCacheLazy.value as ImageMemoryCache?
            var cached: CachedImage? = null
            if (memoryCache != null) {
                // The strong cache is tried first; the weak cache is searched only on a strong
                // miss.
                cached = memoryCache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    // The weak cache's entry map is guarded by the cache object itself, so the
                    // read and the cleanup counter update happen under that lock.
                    synchronized(weakCache) {
                        @Suppress("UNCHECKED_CAST")
                        val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        if (entries != null) {
                            val count = entries.size
                            var position = 0
                            // Takes the first entry under this key whose bitmap has not been
                            // garbage collected; entries whose reference is cleared are skipped.
                            while (position < count) {
                                val entry = entries[position] as WeakImageEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                cached = if (bitmap != null) {
                                    CachedImage(bitmap, entry.extras)
                                } else {
                                    null
                                }
                                if (cached != null) {
                                    break
                                }
                                position++
                            }
                            // periodically drop cleared references
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }
            val found = cached
            if (found != null) {
                val bitmap = found.bitmap
                val config = bitmap.config
                val isValid = run {
                    // A bitmap with a null config is judged as ARGB_8888; a config the request
                    // does not allow rejects the image at once.
                    if (!RequestValidator.isConfigAllowed(request, config ?: Bitmap.Config.ARGB_8888)) {
                        return@run false
                    }
                    val isSampled = (found.extras["coil#is_sampled"] as? Boolean) ?: false
                    // A request for the original size accepts only a bitmap that was not
                    // downsampled.
                    if (size == TargetSize.ORIGINAL) {
                        return@run !isSampled
                    }
                    // When the key recorded a transformation size, that string must equal the
                    // requested size's string exactly, and no pixel comparison is made.
                    val transformationSize = key.extras["coil#transformation_size"]
                    if (transformationSize != null) {
                        return@run transformationSize == size.toString()
                    }
                    val width = bitmap.width
                    val height = bitmap.height
                    val widthDimension = size.width
                    // A dimension that is not a pixel count becomes Int.MAX_VALUE, which the
                    // exact-size branch below treats as unconstrained.
                    val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                    val heightDimension = size.height
                    val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                    val multiplier = ScaleMath.multiplier(width, height, dstWidth, dstHeight, scale)
                    val allowInexactSize = RequestFlags.allowInexactSize(request)
                    if (allowInexactSize) {
                        // The multiplier is capped at 1.0, so upscaling is never assumed; for a
                        // 200x100 bitmap, a 100x100 target and a multiplier of 0.5, 200 * 0.5 =
                        // 100 is within 1 of the target width, so the image is accepted.
                        val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                        if (abs(dstWidth - width * downsampleMultiplier) <= 1.0 ||
                            abs(dstHeight - downsampleMultiplier * height) <= 1.0
                        ) {
                            return@run true
                        }
                    } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                        (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                    ) {
                        return@run true
                    }
                    (multiplier == 1.0 || allowInexactSize) && !(multiplier > 1.0 && isSampled)
                }
                if (isValid) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Null and empty values give null without logging; only a present value that is not an integer
     * logs a warning and gives null.
     */
    fun getIntegerParam(key: String): Int? =
        getParam(key)
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    // For key "gcm.n.badge" holding "abc", the message reads "Couldn't parse value
                    // of badge(abc) into an int", because the prefix is stripped first.
                    Log.w(
                        "NotificationParams",
                        "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + it + ") into an int"
                    )
                    null
                }
            }

    /**
     * Parses the value as a JSON array; null or empty gives null quietly, while malformed JSON
     * logs the stripped key and raw text and then gives null.
     */
    fun getJsonArrayParam(key: String): JSONArray? =
        getParam(key)
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                try {
                    JSONArray(it)
                } catch (e: JSONException) {
                    Log.w(
                        "NotificationParams",
                        "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + it + ", falling back to default"
                    )
                    null
                }
            }

    /**
     * Resolves a display string in three steps: a literal value under the key wins; otherwise the
     * key plus "_loc_key" names a string resource in the given package, formatted with the array
     * under the key plus "_loc_args".
     */
    fun getLocalizedParam(resources: Resources, resourcePackageName: String, key: String): String? {
        getParam(key)
            .takeUnless { it.isNullOrEmpty() }
            ?.let {
                return it
            }

        // For key "gcm.n.title" with no literal value, the name is read from
        // "gcm.n.title_loc_key", and getParam may also find it under the "gcm.notification."
        // spelling.
        getParam(key.plus("_loc_key"))
            .takeUnless { it.isNullOrEmpty() }
            ?.let { locKey ->
                val id = resources.getIdentifier(locKey, "string", resourcePackageName)
                // getIdentifier returns 0 when no such string resource exists; that case logs a
                // warning and gives null instead of throwing.
                if (id == 0) {
                    val n = stripNotificationPrefix(key.plus("_loc_key"))
                    Log.w(
                        "NotificationParams",
                        "$n resource not found: $key Default value will be used."
                    )
                    return null
                }

                val jsonArray = getJsonArrayParam(key.plus("_loc_args"))
                val formatArgs: Array<String>?

                if (jsonArray == null) {
                    formatArgs = null
                } else {
                    // Each array element becomes a string through optString, so numbers in the
                    // array are passed as their text form; an args value of ["5"] formats a "%1$s"
                    // placeholder as "5".
                    val formatIter = Array(jsonArray.length()) { index ->
                        jsonArray.optString(index)
                    }
                    formatArgs = formatIter
                }

                // Without an args array the resource is returned unformatted, even if it contains
                // placeholders.
                if (formatArgs == null) {
                    return resources.getString(id)
                }
                // Fewer arguments than the resource's placeholders raises
                // MissingFormatArgumentException, which is logged and turned into null.
                try {
                    return resources.getString(id, *formatArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(
                            formatArgs
                        ) + " Default value will be used.", e
                    )
                    return null
                }
            }

        return null
    }

    /**
     * Looks the key up in the Bundle, trying the alternate "gcm.notification." spelling of a
     * "gcm.n." key when the key itself is absent.
     */
    fun getParam(key: String): String? {

        val bundle = delegate as Bundle
        // The key is used as is when it is present or lacks the "gcm.n." prefix; for "gcm.n.title"
        // absent but "gcm.notification.title" present, the second is read.
        val actualKey =
            if (bundle.containsKey(key) || !key.startsWith("gcm.n.")) {
                key
            } else {
                val placeHolder = if (!key.startsWith("gcm.n.")) {
                    key
                } else {
                    key.replace("gcm.n.", "gcm.notification.")
                }

                if (bundle.containsKey(placeHolder)) {
                    placeHolder
                } else {
                    // When neither spelling is present the original key is used, and getString
                    // returns null for it.
                    key
                }
            }
        return bundle.getString(actualKey)
    }

    /**
     * Tag 23 records the click on the AdStateTracker; every other tag reports it through the
     * mediation callback, and nothing happens when no callback is set.
     */
    override fun onAdClicked() {
        when (type.toInt()) {
            23 -> {
                val delegate1 = delegate as AdStateTracker
                delegate1.setState(AdState.CLICKED)
            }
            else -> {
                val callback: MediationAdCallback? = (delegate as MediatedAdHolder).adCallback
                callback?.reportAdClicked()
            }
        }

    }

    /**
     * Only tag 23 reacts to dismissal, setting CLOSED; other tags ignore the event.
     */
    override fun onAdDismissed() {
        when (type.toInt()) {
            23 -> {
                val delegate1 = delegate as AdStateTracker
                delegate1.setState(AdState.CLOSED)
            }
        }
    }

    /**
     * Tag 23 marks the ad as PLAYING; other tags report an impression through the mediation
     * callback when one is set.
     */
    override fun onAdShowed() {
        when (type.toInt()) {
            23 -> {
                val delegate1 = delegate as AdStateTracker
                delegate1.setState(AdState.PLAYING)
            }
            else -> {
                val callback: MediationAdCallback? = (delegate as MediatedAdHolder).adCallback
                callback?.reportAdImpression()
            }
        }
    }


    /**
     * Video completion is forwarded for any tag, so the delegate must be a NativeAdHolder; a null
     * native callback makes this a no-op.
     */
    override fun onComplete(mediaView: MediaView?) {
        val callback: MediationNativeAdCallback? =
            (delegate as NativeAdHolder).nativeCallback
        callback?.onVideoComplete()

    }

    /**
     * Full-screen, background, foreground, pause, play and volume events are accepted and ignored;
     * only completion is forwarded.
     */
    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {
    }

    /**
     * Builds the memory-cache key by walking the registered keyers in order and using the first
     * whose registered class accepts the data's class; null means no keyer matched or the request
     * carries parameters.
     */
    fun createMemoryCacheKey(request: ImageLoadRequest, data: Any, size: ResolvedOptions, options: CacheKeyHints): MemoryCache.Key? {
        val delegate = delegate as ImagePipeline
        val keyers = delegate.components.keyers as List<*>
        val count = keyers.size
        var index = 0
        var key: String? = null
        while (index < count) {
            val pair = keyers[index] as ComponentPair
            val keyer = pair.component as BuiltinKeyer
            if ((pair.type as Class<*>).isAssignableFrom(data.javaClass)) {
                key = when (keyer.kind) {
                    0 -> {
                        // File keys append the last-modified time, so an edited file gets a new
                        // key; "/x/y.png" modified at 1234 becomes "/x/y.png:1234".
                        val file = data as File
                        file.path + ":" + file.lastModified()
                    }
                    else -> {
                        val uri = data as Uri
                        if (uri.scheme == "android.resource") {
                            val configuration: Configuration = size.context.resources.configuration
                            // 0x30 masks the night-mode bits of uiMode, so day and night variants
                            // of a resource get separate keys; in night mode (0x20) the suffix is
                            // "-32".
                            uri.toString() + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (key != null) {
                    break
                }
            }
            index++
        }
        if (key == null) {
            return null
        }

        val parameters: Map<*, *> = request.parameters.entryMap
        val emptyExtras = EmptyMaps.EMPTY

        // Only an empty parameter map produces a key; the first entry of a non-empty map goes to
        // Guards.fail and the method returns null.
        val extras = if (parameters.isEmpty()) {
            emptyExtras
        } else {
            val map = LinkedHashMap<String, String>()
            val mapIterator = parameters.entries.iterator()
            if (mapIterator.hasNext()) {
                mapIterator.next()
                Guards.fail()
                return null
            }
            map
        }
        // Extras are empty on every path that reaches here, so the shared empty map is used rather
        // than a fresh copy.
        return if (extras.isEmpty()) {
            MemoryCache.Key(key, emptyExtras)
        } else {
            MemoryCache.Key(key, LinkedHashMap(extras))
        }
    }

    /**
     * Returns a copy holding only keys that start with "google.c.a." plus "from"; every other key
     * is removed from the copy.
     */
    fun copyWithoutFcmKeys(): Bundle {
        val bundle = delegate as Bundle
        val copy = Bundle(bundle)
        // The loop iterates the original's key set while removing from the copy, so the set being
        // iterated is never modified.
        bundle.keySet().forEach { key ->
            if (!key.startsWith("google.c.a.") && key != "from") {
                copy.remove(key)
            }
        }
        return copy
    }

    override fun toString(): String {
        // Only tag 0 shows the node set's contents; every other tag uses the default object
        // string.
        when (type.toInt()) {
            0 -> {
                return (delegate as CoroutineError2).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    private fun reset() {

    }

    /**
     * Returns the reader's backing byte array to the shared pool, under the pool's lock, so
     * another reader can reuse it.
     */
    fun recycleByteBuffer() {
        val SMALL_BUFFER_SIZE = (delegate as InputReader)
        val histogram = BytePool.shared

        val byteArray = SMALL_BUFFER_SIZE.buffer.array()

        synchronized(histogram) {
            val total = histogram.totalSize

            // The array joins the end of the pool only while its size plus the pool's current
            // total stays below PoolLimits.MAX_SIZE; otherwise it is left for the garbage
            // collector.
            if (byteArray.size + total < PoolLimits.MAX_SIZE) {
                histogram.totalSize = total + byteArray.size / 2
                histogram.arrays.addLast(byteArray)
            }
        }
    }

    override fun getSourceBuffer(): SourceBuffer? {
        return ((delegate as ComponentBundle)).sourceBuffer as SourceBuffer?
    }

    /**
     * Same attached-node precondition as addNode; returns whether the set actually held the node.
     */
    fun removeNode(node: LayoutTreeNode): Boolean {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as CoroutineError2).remove(node)
    }


    companion object {
        @JvmStatic
        fun wrapNonNull(o: Any?): PayloadHolder? {
            if (o == null) {
                Guards.throwNull("instance cannot be null")
                return null
            }
            return PayloadHolder(o, 10)
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String) =
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            } else {
                key
            }

        @JvmStatic
        fun isNotificationFlagged(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e") ||
                    ("1" == data.getString(
                        "gcm.n.e".replace("gcm.n.", "gcm.notification.")
                    ))
        }

        @JvmStatic
        fun createDrawableResult(
            state: InterceptorState?,
            request: ImageLoadRequest,
            key: MemoryCache.Key?,
            cached: CachedImage
        ): ImageLoadSuccess {
            return ImageLoadSuccess(
                BitmapDrawable(request.context.resources, cached.bitmap),
                request,
                1,
                key,
                cached.extras["coil#disk_cache_key"] as? String,
                (cached.extras["coil#is_sampled"] as? Boolean) ?: false,
                state?.isPlaceholderCached ?: false
            )
        }

        @JvmStatic
        fun parsePathData(gv: PayloadHolder, value: String): ArrayList<Any>? {
            val pathNodesList = ArrayList<Any>()
            var end = value.length
            var index = 0
            // trim leading and trailing whitespace
            while (index < end && value[index] <= ' ') {
                index++
            }
            while (end > index && value[end - 1] <= ' ') {
                end--
            }
            var count = 0
            while (index < end) {
                var next: Int
                var command: Char
                // find the next command letter (any letter except 'e'/'E')
                while (true) {
                    next = index + 1
                    command = value[index]
                    // OR-ing with 0x20 lowercases ASCII letters ('M' becomes 'm'), and the product
                    // of distances to 'a' and 'z' is at most zero only inside that range; 'e' is
                    // excluded because it marks exponents in numbers such as 1e5.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If the text ends before any command letter, the command becomes the null
                    // character and the rest is skipped.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // Close commands take no numbers, so number reading is skipped for 'z' and
                    // 'Z'.
                    if (lower != 'z'.code) {
                        while (next < end && value[next] <= ' ') {
                            next++
                        }
                        val isArc = lower == 'a'.code
                        count = 0
                        var number: Float
                        do {
                            // arc flags are single characters
                            val result = if (isArc && 3 <= count && count < 5) {
                                // The fourth and fifth arc values are flags, so the scan is
                                // limited to one character: "a5 5 0 10 10 10" reads flags 1 and 0,
                                // then the end point 10, 10.
                                FloatScanner.scan(next, min(next + 1, end), value)
                            } else {
                                FloatScanner.scan(next, end, value)
                            }
                            // The scanner packs its result into a long: the high 32 bits hold the
                            // index after the number, the low 32 bits hold the float's bits, and
                            // NaN means no number was found.
                            next = (result ushr 32).toInt()
                            number = Float.fromBits((result and 0xffffffffL).toInt())
                            if (!number.isNaN()) {
                                val components = gv.delegate as FloatArray
                                val nextCount = count + 1
                                components[count] = number
                                // The buffer doubles once the slot after the newly stored value
                                // would fall off its end; an 8-slot array that just took its 8th
                                // value is copied into 16 slots, and gv keeps the larger array for
                                // later calls.
                                if (nextCount >= components.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    gv.delegate = grown
                                    System.arraycopy(components, 0, grown, 0, components.size)
                                }
                                count = nextCount
                            }
                            // Whitespace and commas both separate numbers, so "1,2 3" yields three
                            // values.
                            while (next < end && (value[next] <= ' ' || value[next] == ',')) {
                                next++
                            }
                        } while (next < end && !number.isNaN())
                    }
                    val components = gv.delegate as FloatArray
                    when (command) {
                        'A' -> {
                            // Arcs consume seven values each and leftovers are dropped; 14 values
                            // make two arcs, 10 make one, and fewer than 7 make none because the
                            // range is empty.
                            for (position in 0..(count - 7) step 7) {
                                pathNodesList.add(
                                    ArcToNode(
                                        components[position], components[position + 1], components[position + 2],
                                        java.lang.Float.compare(components[position + 3], 0.0f) != 0,
                                        java.lang.Float.compare(components[position + 4], 0.0f) != 0,
                                        components[position + 5], components[position + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            for (position in 0..(count - 6) step 6) {
                                pathNodesList.add(
                                    CurveToNode(
                                        components[position], components[position + 1], components[position + 2],
                                        components[position + 3], components[position + 4], components[position + 5]
                                    )
                                )
                            }
                        }
                        'H' -> {
                            for (position in 0..(count - 1)) {
                                pathNodesList.add(HorizontalToNode(components[position]))
                            }
                        }
                        'L' -> {
                            for (position in 0..(count - 2) step 2) {
                                pathNodesList.add(LineToNode(components[position], components[position + 1]))
                            }
                        }
                        'M' -> {
                            // A move takes the first pair as the move target and any further pairs
                            // become implicit line segments: "M1 2 3 4" gives MoveTo(1,2) then
                            // LineTo(3,4); a single value produces nothing.
                            val last = count - 2
                            if (last >= 0) {
                                pathNodesList.add(MoveToNode(components[0], components[1]))
                                for (position in 2..last step 2) {
                                    pathNodesList.add(LineToNode(components[position], components[position + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            for (position in 0..(count - 4) step 4) {
                                pathNodesList.add(
                                    QuadToNode(
                                        components[position], components[position + 1],
                                        components[position + 2], components[position + 3]
                                    )
                                )
                            }
                        }
                        'S' -> {
                            for (position in 0..(count - 4) step 4) {
                                pathNodesList.add(
                                    ReflectiveCurveToNode(
                                        components[position], components[position + 1],
                                        components[position + 2], components[position + 3]
                                    )
                                )
                            }
                        }
                        'T' -> {
                            for (position in 0..(count - 2) step 2) {
                                pathNodesList.add(ReflectiveQuadToNode(components[position], components[position + 1]))
                            }
                        }
                        'V' -> {
                            for (position in 0..(count - 1)) {
                                pathNodesList.add(VerticalToNode(components[position]))
                            }
                        }
                        'Z', 'z' -> {
                            // Close adds the shared close node once, whatever numbers follow the
                            // letter.
                            pathNodesList.add(CloseNode.INSTANCE)
                        }
                        'a' -> {
                            for (position in 0..(count - 7) step 7) {
                                pathNodesList.add(
                                    RelativeArcToNode(
                                        components[position], components[position + 1], components[position + 2],
                                        java.lang.Float.compare(components[position + 3], 0.0f) != 0,
                                        java.lang.Float.compare(components[position + 4], 0.0f) != 0,
                                        components[position + 5], components[position + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            for (position in 0..(count - 6) step 6) {
                                pathNodesList.add(
                                    RelativeCurveToNode(
                                        components[position], components[position + 1], components[position + 2],
                                        components[position + 3], components[position + 4], components[position + 5]
                                    )
                                )
                            }
                        }
                        'h' -> {
                            for (position in 0..(count - 1)) {
                                pathNodesList.add(RelativeHorizontalToNode(components[position]))
                            }
                        }
                        'l' -> {
                            for (position in 0..(count - 2) step 2) {
                                pathNodesList.add(RelativeLineToNode(components[position], components[position + 1]))
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                pathNodesList.add(RelativeMoveToNode(components[0], components[1]))
                                for (position in 2..last step 2) {
                                    pathNodesList.add(RelativeLineToNode(components[position], components[position + 1]))
                                }
                            }
                        }
                        'q' -> {
                            for (position in 0..(count - 4) step 4) {
                                pathNodesList.add(
                                    RelativeQuadToNode(
                                        components[position], components[position + 1],
                                        components[position + 2], components[position + 3]
                                    )
                                )
                            }
                        }
                        's' -> {
                            for (position in 0..(count - 4) step 4) {
                                pathNodesList.add(
                                    RelativeReflectiveCurveToNode(
                                        components[position], components[position + 1],
                                        components[position + 2], components[position + 3]
                                    )
                                )
                            }
                        }
                        't' -> {
                            for (position in 0..(count - 2) step 2) {
                                pathNodesList.add(
                                    RelativeReflectiveQuadToNode(components[position], components[position + 1])
                                )
                            }
                        }
                        'v' -> {
                            for (position in 0..(count - 1)) {
                                pathNodesList.add(RelativeVerticalToNode(components[position]))
                            }
                        }
                        else -> {
                            // A letter with no case here, such as 'b', is reported to PathErrors
                            // with the command and the parse returns null.
                            PathErrors.unknownCommand(command, "Unknown command for: ")
                            return null
                        }
                    }
                    // Parsing resumes after the last consumed number or separator, so the next
                    // pass starts at the next command letter.
                    index = next
                } else {
                    // Only reached when no command letter was found, and next is then at the end,
                    // so the outer loop stops.
                    index = next
                }
            }
            return pathNodesList
        }
    }
}
