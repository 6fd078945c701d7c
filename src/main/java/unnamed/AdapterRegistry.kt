/*
 * Bundles many small interface implementations into one class whose behaviour mostly does not
 * depend on the instance. The only code that reads kind is get(). The subtitle methods b(), i()
 * and j() all switch on the same nine MIME strings in d1.n: b() checks support, i() returns a code
 * and j() builds an object. Other members cover string read/write on SharedPreferences, turning a
 * playable DTO into an interstitial campaign, cross-promo show/close callbacks, an exclusive file
 * lock with retry, and a gate built on an ez5 prediction. The companion creates the preset
 * instances once, when it initialises.
 */
package unnamed

import android.content.SharedPreferences

import com.lorrafen.crosspromo.unity.CrossPromoPlugin
import com.google.android.gms.internal.consent_sdk.zzqp
import com.google.android.gms.internal.measurement.zzaef

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock

import kotlinx.coroutines.delay

// One class backing many small interface implementations; kind picks the variant where behaviour differs.
class AdapterRegistry : op1, jb2, p97, zzqp, go8, vc1, p43, di1, jg8, tr6, g37, ei1, ui3, ns6 {
    /**
     * Read only by get(), where 19 selects the shared np8.a and any other value selects a new rm5.
     */
    @JvmField
    val kind: Byte

    /**
     * The adUtils argument is ignored, and kind 21 falls into get()'s non-19 branch.
     */
    constructor(adUtils: AdUtils) {
        kind = 21
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    // Retries the lock with doubling waits while the OS reports a lock deadlock.
    @Throws(IOException::class)
    suspend fun acquireLock(stream: FileOutputStream): FileLock {
        // The waits run 10, 20, 40 … 40960 ms, which is 13 waits and about 82 seconds in total.
        // After 40960 ms the value doubles to 81920, exceeding 60000, and the loop ends.
        var waitMillis = 10L
        while (waitMillis <= 60000L) {
            try {
                // Exclusive lock (shared = false) over the whole range from 0 to Long.MAX_VALUE;
                // FileChannel.lock blocks until it is granted.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Only this exact, case-sensitive message is retried; any other IOException, or
                // one with a null message, propagates at once.
                if (message == null || !message.contains("Resource deadlock would occur", ignoreCase = false)) {
                    throw e
                }
                // delay suspends instead of blocking the thread and throws CancellationException
                // if the coroutine is cancelled mid-wait.
                delay(waitMillis)
                waitMillis *= 2L
            }
        }
        // Final attempt once the backoff budget is spent; any IOException here, deadlock or not,
        // reaches the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    /**
     * Accepts exactly the nine types that i() and j() map; a null or unlisted n gives false.
     */
    override fun b(d1: androidx.media3.common.d): Boolean {
        val n = d1.n
        return n == "text/x-ssa" || n == "text/vtt" ||
            n == "application/x-mp4-vtt" || n == "application/x-subrip" ||
            n == "application/x-quicktime-tx3g" || n == "application/pgs" ||
            n == "application/vobsub" || n == "application/dvbsubs" ||
            n == "application/ttml+xml"
    }

    override fun c(ef: ef1): CharSequence {
        return ""
    }

    /**
     * Allocates i1 bytes and copies bs[i, i + i1) into them. A negative i1 fails at allocation,
     * and a range outside bs makes arraycopy throw IndexOutOfBoundsException.
     */
    override fun copyFrom(bs: ByteArray, i: Int, i1: Int): ByteArray {
        val copy = ByteArray(i1)
        System.arraycopy(bs, i, copy, 0, i1)
        return copy
    }

    /**
     * Returns false if this is already in rc2.a, if the prediction is "none", or if the prediction
     * or the final comparison throws.
     */
    fun isNativeReady(origin: String): Boolean {
        val crashing = rc2.a
        if (crashing.contains(this)) {
            return false
        }
        val contains: Boolean
        try {
            contains = crashing.contains(this)
        } catch (e: Throwable) {
            rc2.a(this, e)
            return false
        }
        var prediction: String? = null
        if (!contains) {
            try {
                // One row of 30 zero features is sent alongside origin as a single-item batch
                // (count 1).
                val features = FloatArray(30)
                for (index in 0 until 30) {
                    features[index] = 0.0f
                }
                val predictions = ez5.f(1, arrayOf(features), arrayOf(origin))
                // A null array or a null first entry both become "none", which makes the method
                // return false.
                prediction = if (predictions != null) {
                    predictions[0] ?: "none"
                } else {
                    "none"
                }
            } catch (e1: Throwable) {
                // A failure during prediction is reported to rc2.a with this instance. If that
                // report itself throws, the new error is reported once more, and the result is
                // false in both cases.
                try {
                    rc2.a(this, e1)
                } catch (e2: Throwable) {
                    rc2.a(this, e2)
                    return false
                }
                return false
            }
        }
        // "none" is on the left, so the comparison cannot throw on a null prediction; any other
        // string gives true.
        return try {
            "none" != prediction
        } catch (e: Throwable) {
            rc2.a(this, e)
            false
        }
    }

    /**
     * o is the default and must be a String or null, otherwise the cast throws ClassCastException.
     */
    override fun e(s: String?, o: Any?, preferences: SharedPreferences): Any? {
        return preferences.getString(s, o as String?)
    }

    /**
     * Only a PlayableCampaignDto produces a campaign, always as INTERSTITIAL; null or any other
     * request gives null.
     */
    override fun f(ai: AdRequest?): Campaign? {
        if (ai is PlayableCampaignDto) {
            return CampaignWrapper(AdUtils.createAd(ai, AdType.INTERSTITIAL))
        }
        return null
    }

    /**
     * Kind 19 hands back the same np8.a every call; all other kinds, including 21, create a fresh
     * rm5 each time.
     */
    override fun get(): Any? {
        return when (kind.toInt()) {
            19 -> np8.a
            else -> rm5()
        }
    }

    /**
     * Only stages the value; the caller still has to apply or commit the editor.
     */
    override fun h(s: String?, o: Any?, editor: SharedPreferences.Editor) {
        editor.putString(s, o as String?)
    }

    /**
     * dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub give 2; vtt, ssa, subrip and ttml give 1. A null or
     * unknown type is reported through mf1.m and gives 0.
     */
    override fun i(d1: androidx.media3.common.d): Int {
        val n = d1.n
        if (n != null) {
            when (n) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa" -> return 1
                "application/vobsub" -> return 2
                "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        mf1.m(gb2.h("Unsupported MIME type: ", n))
        return 0
    }

    /**
     * Builds a new object per call. dvbsubs, tx3g, ssa and vobsub are given d1.q, pgs, x-mp4-vtt
     * and vtt get fixed bytes, and subrip and ttml take no argument. An unknown or null type is
     * reported and yields null.
     */
    override fun j(d1: androidx.media3.common.d): lg8? {
        val n = d1.n
        val q = d1.q
        if (n != null) {
            when (n) {
                "application/dvbsubs" -> return nn3(q)
                "application/pgs" -> return zw7(29.toByte())
                "application/x-mp4-vtt" -> return me4(1.toByte())
                "text/vtt" -> return pc7(19.toByte())
                "application/x-quicktime-tx3g" -> return fy8(q)
                "text/x-ssa" -> return y88(q)
                "application/vobsub" -> return fw6(q)
                "application/x-subrip" -> return mf8()
                "application/ttml+xml" -> return xx8()
            }
        }
        mf1.m(gb2.h("Unsupported MIME type: ", n))
        return null
    }

    /**
     * Both callbacks forward a fixed status string to CrossPromoPlugin.a: "closed" here, "shown"
     * below.
     */
    override fun onClose() {
        CrossPromoPlugin.a("closed")
    }

    override fun onShow() {
        CrossPromoPlugin.a("shown")
    }

    /**
     * A null i, or a null result from i(), still goes into l02 as null rather than
     * short-circuiting.
     */
    override fun p(i: i02?): Any? {
        val bx = i?.i()
        return l02(bx?.c())
    }

    override fun s(i: i94, ei: ei8) {
        // ei must be an f04, otherwise ClassCastException. The block is wrapped in a zo with byte
        // 1 and passed to i.i.f along with za4.h.
        val block = ei as f04
        i.i.f(za4.h, zo(block, null, 1.toByte()))
    }

    companion object {
        @JvmField
        var firstFlag = false

        @JvmField
        var secondFlag = false

        /**
         * One preset per kind from 0 to 10 except 2, whose slot holds a cj1 instead.
         */
        @JvmField
        val INSTANCE_0 = AdapterRegistry(0.toByte())

        @JvmField
        val INSTANCE_1 = AdapterRegistry(1.toByte())

        @JvmField
        val CJ1_INSTANCE = cj1(0.toByte())

        @JvmField
        val INSTANCE_3 = AdapterRegistry(3.toByte())

        @JvmField
        val INSTANCE_4 = AdapterRegistry(4.toByte())

        @JvmField
        val INSTANCE_5 = AdapterRegistry(5.toByte())

        @JvmField
        val INSTANCE_6 = AdapterRegistry(6.toByte())

        @JvmField
        val INSTANCE_7 = AdapterRegistry(7.toByte())

        @JvmField
        val INSTANCE_8 = AdapterRegistry(8.toByte())

        @JvmField
        val INSTANCE_9 = AdapterRegistry(9.toByte())

        @JvmField
        val INSTANCE_10 = AdapterRegistry(10.toByte())

        // Returns the list stored at the offset, replacing it with a larger modifiable copy if needed.
        @JvmStatic
        fun getMutableList(offset: Long, message: Any?): zzaef {
            var list = f3a.h(offset, message) as zzaef
            // When zza() is false the list is copied with room to grow: size 0 gives capacity 10,
            // and size 6 gives 12. The copy is stored back at the same offset, so the next call
            // finds it and skips the copy.
            if (!list.zza()) {
                val size = list.size
                list = list.g(if (size == 0) 10 else size + size)
                f3a.i(offset, message, list)
            }
            return list
        }
    }
}
