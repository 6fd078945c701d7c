/*
 * Reads two required manifest meta-data strings into a FairfaxKeys pair, resolves string resources
 * with numbered placeholders, and implements several interfaces whose zza() result depends on the
 * kind byte given at construction. The one-argument constructor fixes kind to 1, which takes the
 * else branch and yields a shared zzaby instance created once under a class lock. Kind 6 runs a
 * one-time setup guarded by the flag omid.a, registering callbacks and broadcast receivers against
 * the application context. The zzb, zza(Any?) and zza(Throwable) overrides act on the argument
 * using this object's context.
 */
package unnamed

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.google.android.gms.ads.internal.util.zzaz
import com.google.android.gms.internal.ads.zzaby
import com.google.android.gms.internal.ads.zzagd
import com.google.android.gms.internal.ads.zzans
import com.google.android.gms.internal.ads.zzbir
import com.google.android.gms.internal.ads.zzbkz
import com.google.android.gms.internal.ads.zzdek
import com.google.android.gms.internal.ads.zzdjm
import com.google.android.gms.internal.ads.zzehq
import com.google.android.gms.internal.ads.zzfvk
import com.google.android.gms.internal.ads.zzfwc
import com.google.android.gms.internal.ads.zzfwg
import com.google.android.gms.internal.ads.zzfwi
import com.google.android.gms.internal.ads.zzfwj
import com.google.android.gms.internal.ads.zzfwp
import com.google.android.gms.internal.ads.zzfws
import com.google.android.gms.internal.ads.zzfwu
import com.google.android.gms.internal.ads.zzfxf
import com.google.android.gms.internal.ads.zzfxg
import com.google.android.gms.internal.ads.zzgvc
import com.google.android.gms.internal.ads.zzhcv
import com.google.android.gms.internal.ads.zzhx
import com.google.android.gms.internal.ads.zzxb
import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppInitializer(
    @JvmField val context: Context,
    @JvmField val kind: Byte,
) : zzg, zzdjm, zzhcv, AppConfigProvider, zzgvc {

    /**
     * Defaults kind to 1; zza() has no case for 1, so such instances always take the else branch
     * and return the shared zzaby instance.
     */
    constructor(context: Context) : this(context, 1)

    companion object {
        @JvmStatic
        fun readManifestMetaData(
            contentProviderMetadata: Bundle?,
            key: String,
        ): String {
            // Fails with IllegalStateException when the bundle is null, the key is absent or the
            // value is blank; for example a value of "  " counts as missing, and a non-string
            // value also does, since getString returns null for it.
            return contentProviderMetadata?.getString(key)?.takeUnless { it.isBlank() }
                ?: error("Required manifest meta-data \"$key\" is missing.")
        }
    }

    /**
     * Moves the package-manager lookup onto the IO dispatcher so a main-thread caller does not
     * block; any exception from readFairfaxConfig propagates to the caller.
     */
    suspend fun startAsync(): FairfaxKeys = withContext(Dispatchers.IO) {
        readFairfaxConfig()
    }

    /**
     * GET_META_DATA is required or metaData comes back null, which readManifestMetaData would
     * report as a missing key; the API key is checked first, so with both keys absent the error
     * names the api_key entry.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun readFairfaxConfig(): FairfaxKeys {
        val applicationContext = context.applicationContext
        val applicationInfo = applicationContext.packageManager
            .getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )

        val contentProviderMetadata = applicationInfo.metaData

        val apiKey = readManifestMetaData(
            contentProviderMetadata = contentProviderMetadata,
            key = "com.lorrafen.analytics.fairfax.api_key",
        )

        val hmacKey = readManifestMetaData(
            contentProviderMetadata = contentProviderMetadata,
            key = "com.lorrafen.analytics.fairfax.hmac_key",
        )

        return FairfaxKeys(apiKey, hmacKey)
    }

    fun getResourceString(resourceId: Int): String {
        return context.resources.getString(resourceId)
    }

    // Replaces the placeholders "#1", "#2", ... with the given arguments in order.
    fun formatString(resourceId: Int, vararg args: String): String {
        // Each pass replaces every occurrence in the current string, so later passes also see text
        // inserted earlier; with args ("a", "b") and "#1-#2" the result is "a-b".
        var string = context.getString(resourceId)
        args.forEachIndexed { i, s ->
            string = string.replace("#${i + 1}", s)
        }

        return string
    }

    override fun zza(): Any? {
        // Kinds 3, 6 and 8 have dedicated branches; every other value, including the default 1,
        // falls to else.
        return when (kind.toInt()) {
            3 -> HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(context)
            6 -> {
                val omid = zzfvk.a
                // Once setup has run, returns true at once without touching the context.
                if (omid.a) {
                    true
                } else {
                    // A null application context aborts before the flag is set, so a later call
                    // can attempt setup again.
                    val applicationContext = context.applicationContext
                        ?: throw IllegalArgumentException("Application Context cannot be null")
                    if (!omid.a) {
                        // The flag is set before any registration, so a re-entry into this branch
                        // skips the setup.
                        omid.a = true
                        val sessionRegistry = zzfws.a()
                        zzfwc()
                        // The no-argument Handler binds to the calling thread's Looper and throws
                        // if that thread has none, so this branch must run on a looper thread.
                        val handler = Handler()
                        sessionRegistry.b = zzfwg(handler, applicationContext, sessionRegistry)
                        val lifecycleCallbacks = zzfwj.e
                        val isApplication = applicationContext is Application
                        // Activity lifecycle callbacks can only be registered on an Application;
                        // other contexts skip this step here and below.
                        if (isApplication) {
                            (applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        }
                        // Stores the UI mode service, display density and window service in fields
                        // of zzfxf and zzfxg.
                        zzfxf.a = applicationContext.getSystemService("uimode") as UiModeManager?
                        zzfxg.c = applicationContext.resources.displayMetrics.density
                        zzfxg.a = applicationContext.getSystemService("window") as WindowManager?
                        val hdmiFilter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
                        // Registers a receiver for HDMI audio plug broadcasts on the application
                        // context.
                        applicationContext.registerReceiver(io.bidmachine.iab.vast.b(1), hdmiFilter)
                        zzfwp.b.a = applicationContext.applicationContext
                        val visibilityTracker = zzfwi.e
                        // Guarded by its own flag so the visibility callbacks are registered at
                        // most once.
                        if (!visibilityTracker.b) {
                            val callbacks = visibilityTracker.c
                            if (isApplication) {
                                (applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
                            }
                            callbacks.d = visibilityTracker
                            callbacks.b = true
                            // 100 is the foreground process importance
                            callbacks.c = AppProcessState.myProcessInfo().importance == 100
                            // Seeds the tracker with the current foreground state so it holds a
                            // value before any activity callback arrives.
                            visibilityTracker.d = callbacks.c
                            visibilityTracker.b = true
                        }
                        val screenTracker = zzfwu.d
                        // Held weakly so the tracker does not keep the context alive.
                        screenTracker.a = WeakReference(applicationContext)
                        val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
                        screenFilter.addAction("android.intent.action.SCREEN_ON")
                        // One receiver handles both SCREEN_OFF and SCREEN_ON through the filter
                        // built above.
                        applicationContext.registerReceiver(com.facebook.internal.d(screenTracker, 18), screenFilter)
                    }
                    // True here, since the flag was set above.
                    omid.a
                }
            }
            8 -> {
                // Constructs these objects in order and discards their results; only the zzxb
                // instance is returned.
                zzagd()
                zzhx(context)
                zzans()
                val result = zzxb()
                val map = HashMap<Any, Any>()
                val map1 = HashMap<Any, Any>()
                map.clear()
                map1.clear()
                result
            }
            else -> {
                val appContext = context
                // Locking on the zzaby class means concurrent callers create at most one instance,
                // and all get the one stored in zzaby.u.
                synchronized(zzaby::class.java) {
                    var instance = zzaby.u
                    if (instance == null) {
                        // Eight entries: key 0 maps to 1000000 and keys 2, 3, 4, 5, 7, 9 and 10
                        // map to the value named unset.
                        val map = HashMap<Int, Long>(8)
                        map[0] = 1000000L
                        val unset = -9223372036854775807L
                        map[2] = unset
                        map[3] = unset
                        map[4] = unset
                        map[5] = unset
                        map[10] = unset
                        map[9] = unset
                        map[7] = unset
                        // Built from the application context so the cached instance does not hold
                        // a shorter-lived component context.
                        instance = zzaby(appContext.applicationContext, map)
                        zzaby.u = instance
                    }
                    instance
                }
            }
        }
    }

    override fun zzb(o: Any?) {
        // Throws ClassCastException for anything but a zzehq; the value is not used otherwise.
        o as zzehq
        // zzbir.a runs only when zzbkz.j.c() returns true.
        if (zzbkz.j.c() as Boolean) {
            zzbir.a(context)
        }
    }

    override fun zza(o: Any?) {
        (o as zzdek).I(context)
    }

    override fun zza(e: Throwable) {
        // Acts only when zzbkz.h.c() is true and the error is a zzaz; other throwables are
        // ignored.
        if (zzbkz.h.c() as Boolean && e is zzaz) {
            zzbir.a(context)
        }
    }
}
