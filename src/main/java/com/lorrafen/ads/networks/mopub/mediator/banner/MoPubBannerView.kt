/*
 * A MoPub banner view with an atomic loading flag for callers. It snaps reported banner heights up
 * to standard values and derives its width from that height. Its ad-unit, keyword, extras,
 * location and content-view accessors go through static calls on j0_2 with this view as the first
 * argument.
 */
package com.lorrafen.ads.networks.mopub.mediator.banner

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.j0_2
import java.util.concurrent.atomic.AtomicBoolean

internal class MoPubBannerView(context: Context, attrs: AttributeSet? = null)
    : MoPubView(context, attrs) {

    /**
     * Starts false; the getter hands out the AtomicBoolean itself, so callers read and flip the
     * shared flag directly.
     */
    private val loading = AtomicBoolean(false)

    fun getLoading(): AtomicBoolean {
        return loading
    }

    // Rounds the reported banner heights up to the standard sizes
    @Suppress("DEPRECATION")
    override fun getAdHeight(): Int =
        when (val height = super.getAdHeight()) {
            // Only 49 and 89 are remapped; any other value, such as 48 or 250, passes through
            // unchanged.
            49 -> 50
            89 -> 90
            else -> height
        }

    override fun getAdUnitId(): String = j0_2.b(this)

    /**
     * Uses the already-rounded height: 49 becomes 50 and gives 320, while 89 becomes 90 and gives
     * 728.
     */
    override fun getAdWidth(): Int = if (adHeight < 90) 320 else 728

    override fun getKeywords(): String = j0_2.d(this)

    override fun getLocalExtras(): Map<String, Any> = j0_2.e(this)

    override fun getLocation(): Location = j0_2.f(this)

    override fun getUserDataKeywords(): String = j0_2.g(this)

    override fun setAdContentView(view: View) = j0_2.r(this, view)

    override fun setAdUnitId(adUnitId: String) = j0_2.s(this, adUnitId)

    override fun setKeywords(keywords: String) = j0_2.t(this, keywords)

    override fun setLocalExtras(localExtras: Map<String, Any>) = j0_2.u(this, localExtras)

    override fun setUserDataKeywords(userDataKeywords: String) = j0_2.v(this, userDataKeywords)
}
