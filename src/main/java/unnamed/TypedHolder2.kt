/*
 * Packs many unrelated interface implementations into one object, where the kind byte set at
 * construction decides what value holds and each method casts value to the type it needs. Calling
 * a method whose expected type differs from value throws ClassCastException. Constructors either
 * derive a default value from kind or take value directly, and fromJson builds the JSON-backed
 * form. The cue methods share one ArrayList of TimedCues: addCues keeps it sorted by start time,
 * and firstIndexStartingAfter scans it to locate l. Purchase restoration first awaits a billing
 * client, then suspends once per product type.
 */
package unnamed

import android.graphics.Region
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.h5.OnH5AdsEventListener
import com.google.android.gms.internal.ads.s
import com.google.android.gms.internal.ads.zzaaq
import com.google.android.gms.internal.ads.zzaat
import com.google.android.gms.internal.ads.zzadd
import com.google.android.gms.internal.ads.zzadn
import com.google.android.gms.internal.ads.zzaek
import com.google.android.gms.internal.ads.zzafq
import com.google.android.gms.internal.ads.zzafu
import com.google.android.gms.internal.ads.zzagu
import com.google.android.gms.internal.ads.zzakm
import com.google.android.gms.internal.ads.zzamd
import com.google.android.gms.internal.ads.zzark
import com.google.android.gms.internal.ads.zzbg
import com.google.android.gms.internal.ads.zzeu
import com.google.android.gms.internal.ads.zzfyi
import com.google.android.gms.internal.ads.zzfzg
import com.google.android.gms.internal.ads.zzgxj
import com.google.android.gms.internal.ads.zzhb
import com.google.android.gms.internal.games_v2.zzbq
import com.google.android.gms.internal.games_v2.zzhh
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.vungle.ads.nativead.NativeVideoListener

import java.util.logging.Level

import kotlinx.coroutines.suspendCancellableCoroutine

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder whose [kind] selects which of the implemented roles [value] serves.
 */
class TypedHolder2 : InputFunction, WebViewFactoryAdapter, CuesResolver, ValueProvider, DisplayListenerRegistry,
    ListenerBinding, EventSink, MenuCallback, ParametersBuilder, FloatSpecs, ViewCommand, NativeVideoListener,
    ViewBoundsCallback, zzaat, zzadd, zzafq, zzakm, zzhb, zzfzg, zzhh, OnFailureListener, OnH5AdsEventListener {

    /**
     * Fixed at construction. Only the constructors, clear, k and toString branch on it; every
     * other method assumes value already has its type.
     */
    @JvmField
    val kind: Byte

    /**
     * Mutable and untyped; fromJson replaces it after construction.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kind 7: the input is copied into a new GrowableLongList, or an empty list with capacity 16
     * is made when initialValues is null.
     */
    constructor(initialValues: LongArray?) {
        kind = 7
        val list: GrowableLongList
        if (initialValues != null) {
            val elements = initialValues.copyOf()
            list = GrowableLongList(elements.size)
            // Inserts all elements at the current end of the list.
            val index = list.count
            if (index < 0) {
                Errors.throwIndexOutOfBounds("")
            }
            if (elements.isNotEmpty()) {
                val required = elements.size + index
                var content = list.elements
                // Grows to at least 1.5 times the current capacity. For example, capacity 4 with 5
                // elements to add at index 0 gives required 5 and new size max(5, 6) = 6.
                if (content.size < required) {
                    content = content.copyOf(Math.max(required, content.size * 3 / 2))
                    list.elements = content
                }
                val size = list.count
                // Shifts the tail after index right by elements.size before the new values are
                // copied in.
                if (index != size) {
                    content.copyInto(content, elements.size + index, index, size)
                }
                elements.copyInto(content, index, 0, elements.size)
                list.count += elements.size
            }
        } else {
            list = GrowableLongList(16)
        }
        value = list
    }

    /**
     * Kind 5 gets a Region and kind 8 a TaggedHolder. Kind 13 leaves value null for fromJson to
     * fill, and every other kind gets an empty ArrayList.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            5 -> value = Region()
            8 -> value = TaggedHolder(17.toByte())
            13 -> {}
            else -> value = ArrayList<Any?>()
        }
    }

    /**
     * The caller must pair value with a kind whose methods expect that type.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        this.value = value
    }

    constructor(f: Float) {
        kind = 15
        value = ConstantFloatSpec(f)
    }

    /**
     * Waits for the connected BillingClient, then suspends while queryPurchasesAsync runs.
     * RestorePurchasesListener receives the continuation and the action for productType.
     */
    suspend fun queryPurchases(productType: String): List<Any?> {
        val action = RestorePurchasesAction(productType)
        val client: BillingClient = (value as BillingConnection).awaitClient()
        return suspendCancellableCoroutine { continuation ->
            val type = action.productType
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            val channel = Loggers.billing
            val level = Level.FINE
            // The log message is built only when the billing channel is enabled.
            if (channel.enabled) {
                LogPrinter.print("[RestoreAction] subscribe: productType(", type, ")", channel.tag, level)
            }
            client.queryPurchasesAsync(params, RestorePurchasesListener(action, continuation))
        }
    }

    /**
     * The two queries run one after another, in-app first, but the result lists subscriptions
     * before in-app purchases.
     */
    suspend fun restorePurchases(): List<Any?> {
        val inApp: Collection<Any?> = queryPurchases("inapp")
        val subs = queryPurchases("subs")
        return subs + inApp
    }

    fun setRegion(rect: BoundsRect) {
        (value as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Multiplies l by e, divides by 1,000,000 and clamps to [0, j - 1]. For example, l =
     * 2,000,000, e = 30 and j = 50 give 60, clamped to 49. When j is 0 the upper bound is -1, so
     * the result is 0.
     */
    override fun a(l: Long): Long {
        val zzagu = value as zzagu
        val scaled = l * zzagu.e
        val frames = zzagu.j
        return Math.max(
            0L,
            Math.min(
                scaled / 1000000L,
                frames + -1L
            )
        )
    }

    /**
     * potentialKey is ignored. The read holds the request's monitor, so concurrent callers on the
     * same request run one at a time.
     */
    override fun apply(potentialKey: Any?): Any? {
        val request = value as PreferenceRequest
        return synchronized(request) {
            val reader = request.reader
            val key = request.key
            val preferences = request.preferences
            reader.read(key, request.defaultValue, preferences)
        }
    }

    /**
     * Returns the cues of the last entry that has started by l, and only while that entry has not
     * ended. For example, with [0,1000) and [2000, open), l = 1500 gives index 1; the first entry
     * has ended, so the result is empty.
     */
    override fun getCuesAtTime(l: Long): ImmutableSeq {
        val index: Int = firstIndexStartingAfter(l)
        if (index == 0) {
            return RegularSeq.EMPTY
        }

        val array = (value as ArrayList<TimedCues>)
        val lastCueInfo = array[index - 1]

        // An end of -9223372036854775807 is treated as open, so the cue stays active for any later
        // l.
        return if (lastCueInfo.endTimeUs == -9223372036854775807L ||
            l < lastCueInfo.endTimeUs) lastCueInfo.cues else RegularSeq.EMPTY
    }

    /**
     * Returns the next start after l, or the preceding cue's end when it lies strictly between l
     * and that start; Long.MIN_VALUE means no later change. With [0,1000) and [2000,3000), l = 500
     * gives 1000, l = 1500 gives 2000 and l = 2500 gives 3000.
     */
    override fun getNextCueChangeTime(l: Long): Long {
        val list = value as ArrayList<TimedCues>
        if (list.isNotEmpty()) {
            if (l < list[0].startTimeUs) {
                return list[0].startTimeUs
            }
            for (i in 1 until list.size) {
                val start = list[i].startTimeUs
                if (l < start) {
                    val previousEnd = list[i - 1].endTimeUs
                    if (previousEnd != -9223372036854775807L && previousEnd > l && previousEnd < start) {
                        return previousEnd
                    }
                    return start
                }
            }

            // Once l is past every start, only the last cue's own end can still lie ahead.
            val lastEnd = list.last().endTimeUs
            if (lastEnd != -9223372036854775807L && l < lastEnd) {
                return lastEnd
            }
        }
        return Long.MIN_VALUE
    }

    /**
     * Kind 3 holds an ArrayList; any other kind is assumed to hold an EncodedParamsBuilder.
     */
    override fun clear() {
        when (kind.toInt()) {
            3 -> (value as ArrayList<*>).clear()
            else -> {
                (value as EncodedParamsBuilder).clearAll()
            }
        }
    }

    /**
     * Each factory result is passed through BoundaryReflection.castToInterface to get the typed
     * boundary interface, and the three getters below do the same.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        BoundaryReflection.castToInterface(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface

    /**
     * Removes entries before the last started cue, and that cue too once it ended before l. With
     * [0,1000) and [2000,3000), l = 2500 removes only the first entry, while l = 3500 removes
     * both.
     */
    override fun discardCuesBefore(l: Long) {
        val list = value as ArrayList<TimedCues>
        val index = firstIndexStartingAfter(l)
        if (index == 0) {
            return
        }
        val cue = list[index - 1]
        list.subList(
            0,
            if (cue.endTimeUs == -9223372036854775807L || cue.endTimeUs >= l) index - 1 else index
        ).clear()
    }

    /**
     * Returns the latest start or end at or before l, or -9223372036854775807 when the list is
     * empty or l precedes the first start. With [0,1000) and [2000,3000), l = 500 gives 0, l =
     * 1500 gives 1000 and l = 3500 gives 3000.
     */
    override fun getPreviousCueChangeTime(l: Long): Long {
        val list = value as ArrayList<TimedCues>
        if (list.isEmpty() || l < list[0].startTimeUs) {
            return -9223372036854775807L
        }
        for (i in 1 until list.size) {
            val start = list[i].startTimeUs
            if (l == start) {
                return start
            }
            if (l < start) {
                val previous = list[i - 1]
                return if (previous.endTimeUs != -9223372036854775807L && previous.endTimeUs <= l) {
                    previous.endTimeUs
                } else {
                    previous.startTimeUs
                }
            }
        }

        val last = list.last()
        return if (last.endTimeUs != -9223372036854775807L && l >= last.endTimeUs) last.endTimeUs else last.startTimeUs
    }

    /**
     * Entries come from ParameterCodec.decode applied to the builder, not from the builder
     * directly.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        ParameterCodec.decode(value as EncodedParamsBuilder).entries()

    /**
     * The start must not be the sentinel. The cue is inserted after the last entry whose start is
     * not later, which keeps starts sorted and equal starts in insertion order. The result is true
     * only if the new cue is active at l and no entry placed after it has started by l.
     */
    override fun addCues(cue: TimedCues, l: Long): Boolean {
        val list = value as ArrayList<TimedCues>
        Checks.checkArgument(cue.startTimeUs != -9223372036854775807L)
        var isLastCue: Boolean =
            cue.startTimeUs <= l && (cue.endTimeUs == -9223372036854775807L || l < cue.endTimeUs)
        for (i in list.indices.reversed()) {
            if (cue.startTimeUs >= list[i].startTimeUs) {
                list.add(i + 1, cue)
                return isLastCue
            } else if (list[i].startTimeUs <= l) {
                isLastCue = false
            }
        }
        // Reached when the list is empty or every entry starts later.
        list.add(0, cue)
        return isLastCue
    }

    /**
     * Positions are measured vertically, so the parent spans paddingTop to height minus
     * paddingBottom.
     */
    override fun getParentStart(): Int = (value as RecyclerView.LayoutManager).paddingTop

    /**
     * Every call wraps a fresh result from the held provider, which must return a Dependency.
     */
    override fun get(): Any =
        DependencyHolder((value as ValueProvider).get() as Dependency)

    override fun getProfileStore(): ProfileStoreBoundaryInterface =
        BoundaryReflection.castToInterface(
            ProfileStoreBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface

    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryReflection.castToInterface(
            StaticsBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        BoundaryReflection.castToInterface(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    /**
     * The key is encoded with flag false and each value with flag true before they reach the
     * builder.
     */
    override fun appendAll(s: String, iterable: Iterable<String>) {
        val builder: ValuesBuilder = value as EncodedParamsBuilder
        builder.appendAll(
            UrlEncoding.encode(s, false),
            iterable.map { UrlEncoding.encode(it, true) }
        )
    }

    /**
     * Closes panel 108 when the overflow menu is showing. Otherwise panel 108 is opened only if
     * onPreparePanel for panel 0 returns true.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val host = value as ToolbarMenuHost
        val overflowShowing = host.toolbarWrapper.toolbar.isOverflowMenuShowing()
        val callback: Window.Callback = host.windowCallback
        when {
            overflowShowing -> {
                callback.onPanelClosed(108, menu)
            }
            callback.onPreparePanel(0, null, menu) -> {
                callback.onMenuOpened(108, menu)
            }
        }
    }

    /**
     * Returns false and leaves the view untouched unless swiper.e(view) is true. Otherwise the
     * view is shifted a full width sideways, made transparent, and passed to the listener in
     * swiper.b if one is set.
     */
    override fun dismiss(view: View): Boolean {
        val swiper = value as SwipeDismissBehavior<*>

        if (swiper.e(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // Slide out towards the side the configured swipe direction points to.
            val direction = swiper.e.toInt()
            // Direction 0 in RTL or 1 in LTR moves the view left by its width; every other case
            // moves it right.
            val left =
                if (direction == 0 && isRtl || direction == 1 && !isRtl) {
                    -view.width
                } else view.width

            view.offsetLeftAndRight(left)
            view.alpha = 0f

            swiper.b?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Kind 24 takes the third argument from a zzamd and any other kind from a zzark; l and zzeu
     * are passed unchanged.
     */
    override fun k(l: Long, zzeu: zzeu) {
        when (kind.toInt()) {
            24 -> zzafu.a(
                l,
                zzeu,
                (value as zzamd).I
            )
            else -> {
                zzafu.a(
                    l,
                    zzeu,
                    (value as zzark).b
                )
            }
        }
    }

    /**
     * Item selections are always declined.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean = false

    override fun getParentEnd(): Int = (value as RecyclerView.LayoutManager).let {
        it.height - it.paddingBottom
    }

    override fun getChildAt(position: Int): View? =
        (value as RecyclerView.LayoutManager).getChildAt(position)

    /**
     * Creates one TrackCandidate for each index below trackGroup.a, pairing it with support at
     * that index, so support must be at least that long.
     */
    override fun o(i: Int, trackGroup: zzbg, support: IntArray): s {
        val builder = zzgxj()
        for (i2 in 0 until trackGroup.a) {
            val parameters = value as zzaaq
            builder.c(TrackCandidate(i, trackGroup, i2, parameters, support[i2]))
        }
        return builder.f()
    }

    /**
     * TaskCompletionSource.setException throws if the task is already complete.
     */
    override fun onFailure(e: Exception) {
        (value as TaskCompletionSource<*>).setException(e)
    }

    /**
     * The event string is run as JavaScript in the held WebView with no result callback.
     */
    override fun onH5AdsEvent(event: String) {
        (value as WebView).evaluateJavascript(event, null)
    }

    /**
     * Each video event forwards to the bridge callback; the end event maps to onVideoComplete.
     */
    override fun onVideoEnd() {
        (value as NativeAdBridge).callback.onVideoComplete()
    }

    override fun onVideoMute() {
        (value as NativeAdBridge).callback.onVideoMute()
    }

    override fun onVideoPause() {
        (value as NativeAdBridge).callback.onVideoPause()
    }

    override fun onVideoPlay() {
        (value as NativeAdBridge).callback.onVideoPlay()
    }

    override fun onVideoUnmute() {
        (value as NativeAdBridge).callback.onVideoUnmute()
    }

    /**
     * The child's top is its decorated top minus topMargin, and getChildEnd likewise adds
     * bottomMargin. layoutParams must be ChildLayoutParams.
     */
    override fun getChildStart(view: View): Int {
        val item: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return (value as RecyclerView.LayoutManager).getDecoratedTop(view) - item.topMargin
    }

    override fun getWebViewFeatures(): Array<String> {
        return (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Stores the volume and calls b(false) only when it differs from the stored one, but always
     * finishes with r0(M).
     */
    override fun r(volume: Float) {
        val zzadn = value as zzadn
        val settings: zzaek = zzadn.D0.b
        if (settings.e != volume) {
            settings.e = volume
            settings.b(false)
        }
        zzadn.r0(zzadn.M)
    }

    /**
     * Reports the default display immediately and keeps no reference to the callback.
     */
    override fun register(callback: DisplayCallback) {
        callback.onDisplay((value as WindowManager).defaultDisplay)
    }

    override fun getChildEnd(view: View): Int {
        val item: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return (value as RecyclerView.LayoutManager).getDecoratedBottom(view) + item.bottomMargin
    }

    /**
     * Only kind 13 renders its JSON; other kinds use the default Object text.
     */
    override fun toString(): String = when (kind.toInt()) {
        13 -> (value as JSONObject).toString()
        else -> super.toString()
    }

    /**
     * A linear scan that relies on the list being sorted by start. It returns the first index
     * whose start is strictly after l, or size if none is. For example, starts [0, 2000] with l =
     * 2000 gives 2.
     */
    fun firstIndexStartingAfter(l: Long): Int =
        (value as ArrayList<TimedCues>).run {
            for (i in indices) {
                if (l < get(i).startTimeUs) return i
            }

            size
        }

    /**
     * register stores nothing, so there is nothing to remove.
     */
    override fun unregister() {}

    /**
     * Any JSONException, such as a missing key or a non-array value, gives null rather than a
     * partial list.
     */
    fun getStringList(key: String): ArrayList<String>? {
        val `object` = value as JSONObject
        return try {
            val jsonArray = `object`.getJSONArray(key)
            val result = ArrayList<String>()
            for (i in 0 until jsonArray.length()) {
                result.add(jsonArray.getString(i))
            }
            result
        } catch (e: JSONException) {
            `object`.toString()
            null
        }
    }

    /**
     * False both for an absent key and for one set to JSON null.
     */
    fun hasNonNull(key: String): Boolean {
        val `object` = value as JSONObject
        return `object`.has(key) && !`object`.isNull(key)
    }

    /**
     * Detach is dispatched and the animation cleared before removeViewAt, which runs even when no
     * child exists at that position.
     */
    fun removeChildAt(position: Int) {
        val recyclerView = value as RecyclerView
        val v = recyclerView.getChildAt(position)
        if (v != null) {
            recyclerView.dispatchChildDetached(v)
            v.clearAnimation()
        }
        recyclerView.removeViewAt(position)
    }

    /**
     * Calls c(1) on the held object, reads the TaskCompletionSource from d, and returns what g
     * gives for a and that source.
     */
    override fun zza(): Task<*> {
        val zzbq = value as zzbq
        zzbq.c(1)

        val task = zzbq.d.get() as TaskCompletionSource<*>

        return zzbq.g(zzbq.a, task)
    }

    /**
     * Passes the wall-clock milliseconds elapsed since startTimeMs, which a clock change can make
     * negative; the two-argument zza does the same.
     */
    override fun zzb(entries: Int, startTimeMs: Long, recordTypeId: String) {
        val delta = System.currentTimeMillis() - startTimeMs
        (value as zzfyi).e(entries, delta, null, null, recordTypeId)
    }

    /**
     * index is ignored; every position gets the single ConstantFloatSpec made by the float
     * constructor.
     */
    override fun get(index: Int): FloatSpec {
        return value as ConstantFloatSpec
    }

    override fun zza(entries: Int, startTimeMs: Long) {
        val delta = System.currentTimeMillis() - startTimeMs
        (value as zzfyi).b(entries, delta)
    }

    companion object {
        /**
         * Null or empty json gives a holder with an empty JSONObject. Malformed json logs the
         * label and text and returns null instead of throwing.
         */
        @JvmStatic
        fun fromJson(json: String?, label: String?): TypedHolder2? {
            try {
                val holder = TypedHolder2(13.toByte())
                if (TextUtils.isEmpty(json)) {
                    holder.value = JSONObject()
                    return holder
                }
                holder.value = JSONObject(json)
                return holder
            } catch (e: JSONException) {
                Logging.warn("$label: $json")
                return null
            }
        }
    }
}
