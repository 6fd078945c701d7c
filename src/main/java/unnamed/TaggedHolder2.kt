/*
 * Holds a byte type tag and two untyped slots, value and holder, whose contents are set by
 * whichever constructor built the instance, and each method casts those slots to the types it
 * expects. A method therefore only works on an instance built by the matching constructor; any
 * other instance fails the cast. The roles include file locking (lock, release, createFileLock),
 * preference accessors chosen by type code, a Crashlytics continuation that deletes or sends
 * cached reports, an event-parameter bit packer, a lazily loaded extractor constructor and a
 * cached map snapshot. Apart from the two slots, no state is shared.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import android.view.animation.Animation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import retrofit2.Call

class TaggedHolder2 : SuccessContinuation<Any?, Any?>, ValueHolder, ProviderHolder, ResultHolder, BannerConfigHolder, AdEventSource, SessionHolder, InitListener {
    /**
     * Only changes, updates, values, events, stream and toString branch on this tag; the other
     * methods ignore it.
     */
    var type: Byte
    var value: Any? = null
    var holder: Any? = null

    /**
     * Type 20 fills both slots with SparseIntArrays. Type 21 leaves holder null so that snapshot
     * can cache its copy there. Any other type gets a stream starting at 512 bytes, with a
     * DataOutputStream in holder, so bytes written through holder are read back from value.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            20 -> {
                value = SparseIntArray()
                holder = SparseIntArray()
            }
            21 -> {
                value = HashMap<Any?, Any?>()
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                value = stream
                holder = DataOutputStream(stream)
            }
        }
    }

    /**
     * createFileLock uses this with the channel, its lock and type 2, which release later undoes.
     */
    constructor(value: Any?, holder: Any?, type: Byte) {
        this.type = type
        this.value = value
        this.holder = holder
    }

    /**
     * intPreference and stringPreference read the PreferenceStore kept in holder.
     */
    constructor(preferences: SharedPreferences) {
        type = 9
        value = preferences
        holder = PreferenceStore(preferences)
    }

    /**
     * optimize reads the parameter spec list through the uj8 in holder and the per-parameter check
     * through the HashFunctionHolder in value.
     */
    constructor(c: HashFunctionHolder) {
        type = 12
        value = c
        val provider = zy1(22)
        holder = uj8(provider)
    }

    /**
     * Sets only the tag; both slots stay null until a method such as applySpan fills them.
     */
    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    /**
     * Type 22 makes toString report the request kept in value.
     */
    constructor(d: fb4, d2: i94) {
        type = 22
        value = d
        holder = d2
    }

    /**
     * The lock path is the given path plus ".lck"; holder stays null until lock opens a channel.
     */
    constructor(s: String) {
        type = 14
        value = "$s.lck"
    }

    /**
     * Type 4 keeps the application context, or null when c is null. Type 6 needs a non-null c,
     * because the !! throws otherwise. Every other type loads the cross-promo preferences that get
     * reads impression counts from.
     */
    constructor(c: Context?, type: Byte) {
        this.type = type
        when (type.toInt()) {
            4 -> {
                value = c?.applicationContext
            }
            6 -> {
                value = c!!.applicationContext
                holder = sf2(3)
            }
            else -> {
                holder = Gson()
                value = CrossPromoSettings.getPreferences(c, "com.lorrafen.ads.CROSS_PROMO_SETTINGS")
            }
        }
    }

    constructor(wm: SharedPreferences, wn: wb2) {
        type = 0
        value = wm
        holder = d48.N(gu4.e(CrossPromoSettings.createFlow(f32(this, null, 4)), Int.MAX_VALUE), wn, ta8(Long.MAX_VALUE), 0)
    }

    /**
     * Uses the same layout as the type 6 branch above, which createDataSource depends on: a
     * context in value and an sf2 in holder.
     */
    constructor(c: Context, d: sf2) {
        type = 6
        value = c.applicationContext
        holder = d
    }

    constructor(c: Animation) {
        type = 17
        value = c
        holder = null
    }

    /**
     * Wraps the single animator in an AnimatorSet and leaves value null, unlike the Animation
     * constructor.
     */
    constructor(animator: Animator) {
        type = 17
        value = null
        val set = AnimatorSet()
        holder = set
        set.play(animator)
    }

    constructor(d1: HolderDataType) {
        type = 8
        holder = d1
    }

    /**
     * then uses holder as the controller and, when sending reports, chains further work onto the
     * Task kept in value.
     */
    constructor(d: bd2, c: Task<*>) {
        type = 1
        holder = d
        value = c
    }

    /**
     * The flag starts false and is set true once loading the class throws ClassNotFoundException,
     * so later createExtractor calls return null without trying again.
     */
    constructor(c: jg2) {
        type = 7
        value = c
        holder = AtomicBoolean(false)
    }

    override fun applySpan(sequence: CharSequence, start: Int, end: Int, rasterizer: zz8): Boolean {
        // When bit 4 of rasterizer.c is set, no span is added but the call still reports true.
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        // Builds the span container only on the first span, wrapping an existing Spannable or
        // otherwise copying the text into a SpannableString; getResult returns it.
        if (value as v29? == null) {
            value = v29(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = a09(rasterizer)
        (value as v29).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Catching Throwable around the middle step means the second job call still runs when that
     * step throws.
     */
    suspend fun runCoroutine(sb: sb4) {
        val element = sb.coroutineContext.get(Keys.contextKey)
        val job = element as su1
        (job as zw4).g0()
        try {
            o8.f(sb.c())
        } catch (e: Throwable) {
        }
        (job as jx4).r0()
    }

    override fun createDataSource(): tj2 {
        return tn2(value as Context, (holder as sf2).createDataSource())
    }

    /**
     * Drops both slots, so this instance no longer references the objects they held.
     */
    fun clear() {
        value = null
        holder = null
    }

    override fun changes(): l1 {
        // Types 18 and 24 go through a ValueWrapper delegate and types 19 and 25 through a
        // PreferenceStore delegate. Types 23 and 26 and every other type use a PreferenceWrapper.
        // updates, values and events use the same mapping.
        return when (type.toInt()) {
            18 -> ((holder as ValueWrapper).delegate as PreferenceSource).changes()
            19 -> ((holder as PreferenceStore).delegate as PreferenceSource).changes()
            23 -> ((holder as PreferenceWrapper).preference as SharedPreference).changes()
            24 -> ((holder as ValueWrapper).delegate as PreferenceSource).changes()
            25 -> ((holder as PreferenceStore).delegate as PreferenceSource).changes()
            26 -> ((holder as PreferenceWrapper).preference as SharedPreference).changes()
            else -> ((holder as PreferenceWrapper).preference as SharedPreference).changes()
        }
    }

    override fun updates(): zw7 {
        return when (type.toInt()) {
            18 -> ((holder as ValueWrapper).delegate as PreferenceSource).updates()
            19 -> ((holder as PreferenceStore).delegate as PreferenceSource).updates()
            23 -> ((holder as PreferenceWrapper).preference as SharedPreference).updates()
            24 -> ((holder as ValueWrapper).delegate as PreferenceSource).updates()
            25 -> ((holder as PreferenceStore).delegate as PreferenceSource).updates()
            26 -> ((holder as PreferenceWrapper).preference as SharedPreference).updates()
            else -> ((holder as PreferenceWrapper).preference as SharedPreference).updates()
        }
    }

    override fun values(): wd7 {
        return when (type.toInt()) {
            18 -> ((holder as ValueWrapper).delegate as PreferenceSource).values()
            19 -> ((holder as PreferenceStore).delegate as PreferenceSource).values()
            23 -> ((holder as PreferenceWrapper).preference as SharedPreference).values()
            24 -> ((holder as ValueWrapper).delegate as PreferenceSource).values()
            25 -> ((holder as PreferenceStore).delegate as PreferenceSource).values()
            26 -> ((holder as PreferenceWrapper).preference as SharedPreference).values()
            else -> ((holder as PreferenceWrapper).preference as SharedPreference).values()
        }
    }

    /**
     * Stays null until applySpan has stored a container in value.
     */
    override fun getResult(): Any? {
        return value as v29?
    }

    override fun events(): ku {
        return when (type.toInt()) {
            18 -> ((holder as ValueWrapper).delegate as PreferenceSource).events()
            19 -> ((holder as PreferenceStore).delegate as PreferenceSource).events()
            23 -> ((holder as PreferenceWrapper).preference as SharedPreference).events()
            24 -> ((holder as ValueWrapper).delegate as PreferenceSource).events()
            25 -> ((holder as PreferenceStore).delegate as PreferenceSource).events()
            26 -> ((holder as PreferenceWrapper).preference as SharedPreference).events()
            else -> ((holder as PreferenceWrapper).preference as SharedPreference).events()
        }
    }

    /**
     * Copies the stored request into a fresh builder before executing it through the client in
     * holder. A CancellationException is passed through el7.H and rethrown.
     */
    suspend fun runSuspending(): sb4 {
        try {
            val builder = fb4()
            val source = value as fb4
            builder.e = source.e
            builder.e(source)
            val client = holder as i94
            val call = client.b(builder) as k94
            val savedCall = rz9.R(call) as k94
            val response = savedCall.d()
            val originalResponse = call.d()
            runCoroutine(originalResponse)
            return response
        } catch (e: CancellationException) {
            throw el7.H(e)
        }
    }

    /**
     * The check and the load happen while holding the AtomicBoolean's monitor, so threads load one
     * at a time. A ClassNotFoundException marks the class as absent, and any other failure is
     * wrapped in a RuntimeException. The instance is created outside the lock; if that fails,
     * ThrowHelper.fail is called and the method returns null.
     */
    fun createExtractor(vararg args: Any?): vh3? {
        val loaded = holder as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(loaded) {
            if (!(holder as AtomicBoolean).get()) {
                try {
                    (value as jg2).d()
                } catch (e: ClassNotFoundException) {
                    (holder as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as vh3
        } catch (e: Exception) {
            ThrowHelper.fail("Unexpected error creating extractor", e)
            return null
        }
    }

    /**
     * For campaign "42" the key becomes "cross_promo_42_impressions", and a key that was never
     * stored yields 0.
     */
    operator fun get(s: String): Int {
        return (value as SharedPreferences)
            .getInt("cross_promo_<campaign_id>_impressions".replace("<campaign_id>", s, false), 0)
    }

    /**
     * The default is 0, and the key is passed through as given, even when null.
     */
    fun intPreference(s: String?): PreferenceHandle {
        val store = holder as PreferenceStore
        val defaultValue: Int = 0
        val preference = SharedPreference(store.preferences as SharedPreferences, s, defaultValue, IntegerAdapter.instance, store.delegate as PreferenceOptions)
        return PreferenceHandle(preference)
    }

    override fun valueType(): Type {
        return value as Type
    }

    override fun wrapCall(call: Call<Any?>): Any? {
        // With no executor in holder the call is returned unchanged; otherwise it is wrapped
        // together with the executor.
        val executor = holder as Executor? ?: return call
        return mn2(executor, call)
    }

    /**
     * The first call copies value into an unmodifiable map and caches it in holder. Later calls
     * return that cached map even if value has changed since. Synchronization makes concurrent
     * first calls build only one copy.
     */
    @Synchronized
    fun snapshot(): Map<*, *> {
        val current = holder as Map<*, *>?
        if (current != null) {
            return current
        }
        val map = Collections.unmodifiableMap(HashMap(value as HashMap<Any?, Any?>))
        holder = map
        return map
    }

    /**
     * The IronSource error code becomes the exception message passed to the callback in value.
     */
    override fun onInitFailed(e: IronSourceError) {
        (value as lu0).invoke(Exception(e.errorCode.toString()))
    }

    override fun onInitSuccess() {
        (holder as j00).invoke()
    }

    fun stringPreference(s: String): PreferenceHandle {
        val store = holder as PreferenceStore
        val preference = SharedPreference(store.preferences as SharedPreferences, s, "", Keys.stringAdapter, store.delegate as PreferenceOptions)
        return PreferenceHandle(preference)
    }

    /**
     * Clears only the array in value; the array in holder is left as it is.
     */
    fun clearCounts() {
        (value as SparseIntArray).clear()
    }

    // Packs the code of every known parameter into a bit string and stores it as Base64 under "ep_i".
    suspend fun optimize(eventName: String, params: Bundle): Bundle {
        val logger = LoggerRegistry.optimizer
        val level = Level.FINE
        if (logger.enabled) {
            logger.logger.log(level, "[EventParamsOptimizer]: $eventName params before optimization: $params")
        }
        // packedBits is an Int, so once totalBits passes 32 only the low 32 bits are kept.
        var packedBits = 0
        var totalBits = 0
        val specs = (holder as uj8).value as List<*>
        for (item in specs) {
            val spec = item as ParamSpec
            // Shifting before adding each code gives every spec its own bitCount-wide field, with
            // the first spec in the highest bits. For specs of 2 and 3 bits with codes 1 and 5,
            // the result is (1 shl 3) or 5 = 13 across 5 bits.
            val shifted = packedBits shl spec.bitCount
            val raw = params.get(spec.name)
            val text = raw?.toString()
            // A parameter that is absent, or whose text is not in the table, contributes code 0. A
            // found code is ORed in unmasked, so it has to fit within bitCount.
            var code = 0
            if (text != null) {
                // Every kind resolves to the same valueCodes table.
                val codes = when (spec.kind) {
                    0 -> spec.valueCodes
                    1 -> spec.valueCodes
                    2 -> spec.valueCodes
                    3 -> spec.valueCodes
                    4 -> spec.valueCodes
                    5 -> spec.valueCodes
                    6 -> spec.valueCodes
                    7 -> spec.valueCodes
                    else -> spec.valueCodes
                }
                val found = codes.get(text) as Int?
                if (found != null) {
                    code = found
                }
            }
            packedBits = code or shifted
            totalBits += spec.bitCount
            // The check runs once per spec, after that spec's code has been packed, so a removed
            // parameter is still counted in ep_i.
            val paramCheck = (value as HashFunctionHolder).settings.paramCheck
            val decision = paramCheck.invoke() as ParamDecision
            if (!decision.keep) {
                params.remove(spec.name)
            }
        }
        // Rounds up to whole bytes: 5 bits need 1 byte and 9 bits need 2.
        val size = (totalBits + 7) / 8
        val bytes = ByteArray(size)
        for (i in 0 until size) {
            // Writes big-endian, so byte 0 takes the highest used byte. In the example above, 13
            // becomes the single byte 0x0D.
            bytes[i] = (packedBits shr ((size - i - 1) * 8)).toByte()
        }
        val encoded = Base64.encodeToString(bytes, 2)
        params.putString("ep_i", encoded)
        return params
    }

    /**
     * With false, the cached report files are deleted, the three report directories are emptied,
     * controller.q is completed and an already finished task is returned. With true, the token
     * held in the controller's data collection is completed and the sending work is chained after
     * the Task in value.
     */
    override fun then(o: Any?): Task<Any?>? {
        val enabled = o as Boolean
        val controller = holder as bd2
        if (!enabled) {
            // Logs verbosely only when Log allows that level for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = controller.g
            val filter = bd2.r
            for (file in nn3.o((fileStore.d as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = (controller.m.c as oe2).b
            oe2.b(nn3.o((reportStore.f as File).listFiles()))
            oe2.b(nn3.o((reportStore.g_3 as File).listFiles()))
            oe2.b(nn3.o((reportStore.h as File).listFiles()))
            controller.q.trySetResult(null)
            return Tasks.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = enabled
        val dataCollection = controller.b
        if (booleanValue) {
            (dataCollection.h as TaskCompletionSource<Any?>).trySetResult(null)
            return (value as Task<Any?>).onSuccessTask(controller.e.c as te2, g34(this, 28))
        }
        Failures.fail("An invalid data collection token was used.")
        return null
    }

    override fun toString(): String {
        return when (type.toInt()) {
            22 -> "HttpStatement[" + (value as fb4).a + "]"
            else -> super.toString()
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException is only logged, and if the
     * release throws, the close is skipped.
     */
    fun release() {
        try {
            (holder as FileLock).release()
            (value as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Every type reads the stream from the same PreferenceWrapper preference.
     */
    override fun stream(): iz7 {
        val wrapper = holder as PreferenceWrapper
        return when (type.toInt()) {
            23 -> (wrapper.preference as SharedPreference).stream()
            26 -> (wrapper.preference as SharedPreference).stream()
            else -> (wrapper.preference as SharedPreference).stream()
        }
    }

    /**
     * Does nothing while holder already holds a channel. Otherwise it creates the parent
     * directories, opens the file and blocks in channel.lock until an exclusive lock is granted.
     * On any failure it closes the channel, clears holder and reports through ThrowHelper.fail.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = value as String
        if (holder as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel: FileChannel? = FileOutputStream(file).channel
                holder = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (e: Throwable) {
                val channel = holder as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                holder = null
                ThrowHelper.fail("Unable to lock file: '$path'.", e)
                return
            }
        }
    }

    companion object {
        // Counts how many wraps are needed to lay out the given number of items with the given limit.
        @JvmStatic
        fun getWraps2(itemCount: Int, limit: Int): Int {
            // For 5 items with limit 2, current runs 1, 2 (wrap, reset to 0), 1, 2 (wrap), 1, so 2
            // wraps are counted and the final check adds none. With 0 items the result is 0 for
            // any limit of at least 1.
            var current = 0
            var wraps = 0
            for (index in 0 until itemCount) {
                current++
                if (current == limit) {
                    wraps++
                    current = 0
                } else if (current > limit) {
                    wraps++
                    current = 1
                }
            }
            return if (current + 1 > limit) wraps + 1 else wraps
        }

        @JvmStatic
        fun createFileLock(c: Context): TaggedHolder2? {
            var channel: FileChannel? = null
            var lock: FileLock? = null

            try {
                val file = File(c.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return TaggedHolder2(channel, lock, 2)
            } catch (e: Throwable) {
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Cleanup is reached only after a failure, because success returns above. It releases
            // a lock that was obtained and closes a channel that was opened, ignoring errors from
            // either.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }

            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }

            return null
        }
    }

}
