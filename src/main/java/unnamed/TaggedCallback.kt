/*
 * Packs an index and two untyped values into one object that can act as an insets listener, a
 * task, a supplier, a vendor-list fetcher and several library callbacks. Each method casts primary
 * and secondary to the types it expects, and a, get and invoke also branch on kind. An instance
 * therefore has to be built with values matching the method that will be called, or a
 * ClassCastException follows.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.zmaticoo.sdk.base.network.AdResponse
import java.io.File
import java.io.IOException
import java.util.logging.Level
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

// One callback object for several call sites; kind picks the branch each method takes.
class TaggedCallback(
    val index: Int,
    val primary: Any?,
    val secondary: Any?,
    val kind: Byte
) : OnApplyInsetsListener,
    Executable,
    ResultSupplier,
    VendorListFetcher,
    com.zmaticoo.sdk.video.exo.util.m,
    com.zmaticoo.sdk.base.common.executor.p,
    io.bidmachine.media3.common.util.i {

    /**
     * Same fields in a different argument order, with kind passed through unchanged.
     */
    constructor(primary: Any?, secondary: Any?, index: Int, kind: Byte) : this(index, primary, secondary, kind)

    /**
     * Fixes kind at 8, which sends get to its else branch.
     */
    constructor(primary: com.zmaticoo.sdk.base.common.util.h0, index: Int, secondary: File) : this(index, primary, secondary, 8)

    /**
     * Only kind 4 takes the first branch. Every other value falls through to the analytics call.
     */
    override fun a(obj: Any?) {
        when (kind.toInt()) {
            4 -> {
                val owner = primary as com.zmaticoo.sdk.video.exo.y1
                val oldState = secondary as com.zmaticoo.sdk.video.exo.y1
                val callback = obj as com.zmaticoo.sdk.video.exo.x1
                com.zmaticoo.sdk.video.exo.b0.a(index, owner, oldState, callback)
            }
            else -> {
                com.zmaticoo.sdk.video.exo.analytics.d.a(
                    primary as com.zmaticoo.sdk.video.exo.analytics.a,
                    secondary as com.zmaticoo.sdk.video.exo.f1,
                    index,
                    obj as com.zmaticoo.sdk.video.exo.analytics.b
                )
            }
        }
    }

    /**
     * Inserts secondary just after position index, so index 0 places it at 1. Ignores kind and
     * returns null.
     */
    override fun execute(): Any? {
        val entry = primary as ListHost
        val message = secondary as ListItem
        (entry.list as EditableList).insert(message, index + 1, false)
        return null
    }

    /**
     * Kinds 6 and 7 pass an endcard object or a list, together with the response and index. Any
     * other kind, including 8, calls h0.a with the file.
     */
    override fun get(): Any? {
        return when (kind.toInt()) {
            6 -> com.zmaticoo.sdk.flow.components.endcard.e.a(
                primary as com.zmaticoo.sdk.flow.components.endcard.b,
                secondary as AdResponse,
                index
            )
            7 -> com.zmaticoo.sdk.flow.components.endcard.e.a(
                primary as List<*>,
                secondary as AdResponse,
                index
            )
            else -> (primary as com.zmaticoo.sdk.base.common.util.h0).a(index, secondary as File)
        }
    }

    /**
     * Kind 1 calls both onPositionDiscontinuity overloads in turn, first the one taking only the
     * index, then the one with old and new positions.
     */
    override fun invoke(obj: Any?) {
        when (kind.toInt()) {
            1 -> {
                val oldPosition = primary as Player.PositionInfo
                val newPosition = secondary as Player.PositionInfo
                val listener = obj as Player.Listener
                listener.onPositionDiscontinuity(index)
                listener.onPositionDiscontinuity(oldPosition, newPosition, index)
            }
            else -> {
                val previousTimeline = primary as io.bidmachine.media3.common.j0
                val currentTimeline = secondary as io.bidmachine.media3.common.j0
                (obj as io.bidmachine.media3.common.i0).i(
                    previousTimeline,
                    currentTimeline,
                    index
                )
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val frameLayout = primary as FrameLayout
        val layoutParams = secondary as FrameLayout.LayoutParams
        val insets = windowInsetsCompat.impl.getInsets(519)
        val channel = Logging.channel
        if (channel.enabled) {
            channel.logger.log(Level.FINE, "InterstitialCloseButtonWatcher insets: $insets")
        }
        // Example: a top inset of 48 with index 16 sets the margin to 64.
        layoutParams.topMargin = insets.top + index
        frameLayout.layoutParams = layoutParams
        return WindowInsetsCompat.CONSUMED
    }

    @Throws(IOException::class)
    override fun fetchVendorList(callback: VendorListCallback) {
        val consentManager = primary as ConsentStore
        val languageTag = secondary as String
        // With no network the callback gets an error and no request is sent.
        if (!(consentManager.apiHolder as ApiHolder).isNetworkAvailable()) {
            callback.onError(Exception("Network not available"))
            return
        }

        val client = (consentManager.apiHolder as ApiHolder).getClient()
        val requestBuilder = Request.Builder()
            .header("Accept-Language", languageTag)
            .header("X-Easy-Module-Ver", "6.1.0")
            .header("X-Easy-Module-Type", "streamA")

        val appContext = consentManager.context
        val baseUrl = "https://consent.studio.example"
        // A positive index becomes the v query parameter, so 3 gives vendor_list?v=3. Zero or a
        // negative index requests the unversioned list. Debuggable builds use the test host.
        val httpUrl = if (index > 0) {
            val versionedUrl = StringBuilder(if (AppUtils.isDebuggable(appContext)) "https://consent-test.studio.example" else baseUrl)
                .append("/api/v3/vendor_list?v=")
                .append(index)
                .toString()
            versionedUrl.toHttpUrl()
        } else {
            ((if (AppUtils.isDebuggable(appContext)) "https://consent-test.studio.example" else baseUrl) +
                "/api/v3/vendor_list").toHttpUrl()
        }

        requestBuilder.url(httpUrl).get().build().let { request ->
            client.newCall(request).execute().use { response ->
                try {
                    if (response.isSuccessful) {
                        // A missing or empty body raises the Empty response body error. JSONObject
                        // parses the text only so that invalid JSON throws into the catch below.
                        val body = response.body?.string()?.takeIf { it.isNotEmpty() }?.let {
                            JSONObject(it)
                            // A non-empty response header wins. Otherwise the tag's part before
                            // the first hyphen is lowercased, so en-US gives en.
                            val language = response.header("X-Easy-Consent-Language")
                                ?.takeIf { code -> code.isNotEmpty() }
                                ?: StringUtils.substringBefore(languageTag, '-').lowercase()

                            if (language.isEmpty()) {
                                throw Exception("Error: language code must not be empty!")
                            }
                            callback.onSuccess(ActivityEvent(language, it))
                            // Non-local return from fetchVendorList, which skips the empty-body
                            // throw.
                            return
                        } ?: throw Exception("Empty response body")
                    } else {
                        throw IllegalArgumentException(
                            "Unsuccessful response: ${response.code}".toString()
                        )
                    }
                } catch (exception: Exception) {
                    // Any exception, including one thrown by onSuccess, reaches onError only while
                    // the callback's disposable is not disposed.
                    val disposeable = callback.get() as Disposable
                    if (!DisposableHelper.isDisposed(disposeable)) {
                        callback.onError(exception)
                    }
                }
            }
        }
    }
}
