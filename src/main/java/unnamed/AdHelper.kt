/*
 * Gathers unrelated static helpers in a companion beside a small abstract ad-lookup base. One
 * group runs a compact hash table: createBuffer sizes a byte, short or int bucket array by
 * capacity, getArrayValue and setArrayValue read and write any of the three, and findEntry unlinks
 * entries from chains packed into an int array. Other helpers drive coroutine code in
 * continuation-passing form, parse tagged metadata headers and seek tables, build mediation
 * errors, and look up views through reflection cached in static fields of AndroidComposeView.
 * Instances ignore every MaxAdListener callback, and findAdForLocale passes the first locale match
 * through overridable getters into an AdLookupResult.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.ads.zzagn
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Locale

abstract class AdHelper : Converter, MaxAdListener, zzagn {

    companion object {
        @JvmField
        val ZERO: Int = 0x0 shl 2 or 0x0
        /**
         * Attribute id lists for the root, group, path and clip-path elements of a vector
         * drawable; each list starts with android.R.attr.name.
         */
        @JvmField
        val VECTOR_DRAWABLE_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )
        @JvmField
        val GROUP_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )
        @JvmField
        val PATH_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
        )
        @JvmField
        val CLIP_PATH_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData
        )
        @JvmField
        val INSTANCE_CONVERTER: ByteTypeFactory =
            ByteTypeFactory(18.toByte())
        @JvmField
        val BYTE_CONVERTER: ByteConverter =
            ByteConverter(22.toByte())
        @JvmField
        val HELPER: SupportHelper =
            SupportHelper()
        @JvmField
        val SUPPORT_HELPER: SupportHelperFactory = SupportHelperFactory()

        // ==========================================
        // Buffer Access
        // ==========================================
        // Reads an unsigned entry from a byte, short or int table
        @JvmStatic
        fun getArrayValue(index: Int, table: Any): Int {
            // Masking makes the value come back positive, so a byte 0xFF reads as 255, not -1.
            // Anything that is not a ByteArray or ShortArray is cast to IntArray and fails with
            // ClassCastException if it isn't one.
            return if (table is ByteArray) {
                table[index].toInt() and 0xFF
            } else if (table is ShortArray) {
                table[index].toInt() and 0xFFFF
            } else {
                (table as IntArray)[index]
            }
        }

        @JvmStatic
        fun setArrayValue(index: Int, value: Int, table: Any) {
            // Narrowing keeps only the low 8 or 16 bits, so callers must keep values within the
            // table's width: 256 stored into a ByteArray reads back as 0.
            if (table is ByteArray) {
                table[index] = value.toByte()
            } else if (table is ShortArray) {
                table[index] = value.toShort()
            } else {
                (table as IntArray)[index] = value
            }
        }

        // ==========================================
        // Math Helpers
        // ==========================================
        @JvmStatic
        fun mergeBits(uint1: Int, uint2: Int, mask: Int): Int {
            // Bits outside mask come from uint1 and bits inside mask come from uint2. For example,
            // mergeBits(0xA5, 0x3C, 0x0F) is 0xAC. findEntry uses this to replace only the
            // next-index bits of an entry while keeping its hash prefix.
            return uint1 and mask.inv() or (uint2 and mask)
        }

        @JvmStatic
        fun typeToIndex(type: Int): Int {
            // Maps a single-bit flag to its bit position, from 0x1 → 0 through 0x200 → 9. Any
            // other value, including combined flags such as 0x3, goes to
            // ErrorLog.throwIllegalArgument, and 0 is returned only if that call returns.
            return when (type) {
                0x1 -> { 0 }
                0x2 -> { 1 }
                0x4 -> { 2 }
                0x8 -> { 3 }
                0x10 -> { 4 }
                0x20 -> { 5 }
                0x40 -> { 6 }
                0x80 -> { 7 }
                0x100 -> { 8 }
                0x200 -> { 9 }
                else -> {
                    ErrorLog.throwIllegalArgument(StringFormatter.withPrefix(type, "type needs to be >= FIRST and <= LAST, type="))
                    0
                }
            }
        }

        @JvmStatic
        fun repeatOnLifecycle(
            lifecycle: LifecycleOwner2,
            state: LifecycleState,
            block: SuspendFunction2,
            continuation: Continuation3
        ): Any? {
            // INITIALIZED is rejected. For any other state, work starts only while the lifecycle
            // is not DESTROYED; otherwise o19.a comes back at once without running the block. A
            // COROUTINE_SUSPENDED result from runScoped is passed up so the caller suspends too,
            // and any other result is replaced by o19.a.
            if (state !== LifecycleState.INITIALIZED) {
                if (lifecycle.currentState() !== LifecycleState.DESTROYED) {
                    val task = BidSuspendTask(lifecycle, state, block, null, 12.toByte())
                    val result = CoroutineScopeUtils.runScoped(task, continuation)
                    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
                return o19.a
            }
            ErrorLog.throwIllegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
            return null
        }

        @JvmStatic
        fun pointerIdToString(uint: Long): String {
            return StringFormatter.wrapLong(uint, "PointerId(value=", ")")
        }

        @JvmStatic
        fun bitSetToString(bits: ByteBlob): String {
            val length = bits.length
            if (length == 0) return ""
            val stringBuilder = StringBuilder()
            // Positions are read one-based, from 1 through length inclusive. With length 3 and
            // isSet true for 1 and 3, the result is "101". A negative length also gives an empty
            // string because the guard below fails.
            var i = 1
            if (1 <= length) {
                while (true) {
                    stringBuilder.append(if (bits.isSet(i)) '1' else '0')
                    if (i == length) {
                        break
                    }
                    i++
                }
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        fun getIronSourceError(context: Context?, s: String?): AdError? {
            // Checks run in order, so a non-Activity context, including null, reports code 102
            // even when the instance id is also missing. null is returned only when both checks
            // pass.
            if (context !is Activity) {
                return AdError(
                    102,
                    "IronSource requires an Activity context to load ads.",
                    "com.google.ads.mediation.ironsource"
                )
            }
            // TextUtils.isEmpty treats null and "" alike; both give code 101.
            if (TextUtils.isEmpty(s)) {
                return AdError(
                    101,
                    "Missing or invalid instance ID.",
                    "com.google.ads.mediation.ironsource"
                )
            }
            return null
        }

        @JvmStatic
        fun runWithOptionalTimeout(
            scope: wb2,
            withTimeout: Boolean,
            timeout: Long,
            block: SuspendFunction2,
            continuation: Continuation3
        ): Any? {
            // With the flag set, the block is wrapped in FlowRetainAction and handed to pl2.T
            // together with the timeout converted by toTimeoutMillis; scope is not passed in that
            // branch. Without the flag, the block is invoked directly on scope.
            if (withTimeout) {
                val action = FlowRetainAction(block, null, 0.toByte())
                val state = pl2.T(FlowBuilderKt.toTimeoutMillis(timeout), action, continuation)
                return state
            }
            return block.invoke(scope, continuation)
        }

        @JvmStatic
        fun launchAsync(
            scope: mb2,
            flow: Flow2,
            transform: ValueTransform,
            action: Action
        ): ProcessKillerHandle {
            // Packs flow, action and transform into a LaunchTask and starts it through
            // CoroutineLauncher2 on GpScope.INSTANCE with the given scope, returning the
            // launcher's handle.
            return CoroutineLauncher2.start(
                GpScope.INSTANCE,
                scope,
                null,
                LaunchTask(flow, action, transform, null, 20.toByte()),
                2
            )
        }

        // Continuation-passing form: returns once the lifecycle is at least STARTED
        @JvmStatic
        fun awaitStarted(lifecycle: LifecycleOwner2, continuation: kotlin.coroutines.Continuation): Any? {
            val frame: AwaitStartedContinuation
            // The caller's frame is reused only when it is an AwaitStartedContinuation with the
            // sign bit of label set, and that bit is cleared, so 0x80000001 becomes 1. Otherwise a
            // fresh frame wraps the continuation. Label 0 is the first entry; label 1 is the
            // resumption after the wait.
            if (continuation is AwaitStartedContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = AwaitStartedContinuation(continuation)
            }
            val result = frame.result
            val observerRef: ValueRef
            val owner: LifecycleOwner2
            when (frame.label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    // At STARTED or any later state the method returns immediately, without
                    // registering an observer.
                    if (lifecycle.currentState().compareTo(LifecycleState.STARTED) >= 0) {
                        return o19.a
                    }
                    observerRef = ValueRef()
                    owner = lifecycle
                    val waitResult: Any?
                    try {
                        // The lifecycle and observerRef are saved into the frame and label is set
                        // to 1 before waiting, so a later resumption at label 1 can find the
                        // observer to remove.
                        frame.lifecycle = lifecycle
                        frame.observerRef = observerRef
                        frame.label = 1
                        val waiter = CancellableWaiter(1, gp0.s(frame))
                        waiter.initCancellability()
                        // The observer is stored in observerRef before addObserver is called, so
                        // the catch block can still remove it if registration or the wait throws.
                        val observer = StartedObserver(waiter)
                        observerRef.value = observer
                        lifecycle.addObserver(observer)
                        waitResult = waiter.getResult()
                    } catch (e: Throwable) {
                        val listener = observerRef.value as LifecycleListener?
                        if (listener != null) {
                            owner.removeObserver(listener)
                        }
                        throw e
                    }
                    // A suspended wait returns the marker with the observer still registered;
                    // removal then happens when the frame resumes at label 1.
                    if (waitResult === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                        return waitResult
                    }
                }
                1 -> {
                    observerRef = frame.observerRef
                    owner = frame.lifecycle
                    try {
                        // A failed resumption still removes the observer before the failure is
                        // rethrown.
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        val listener = observerRef.value as LifecycleListener?
                        if (listener != null) {
                            owner.removeObserver(listener)
                        }
                        throw e
                    }
                }
                else -> {
                    // Any label other than 0 or 1 means the frame was resumed out of order.
                    ErrorLog.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached after a wait at label 0 that did not suspend, or after a successful
            // resumption at label 1. The observer is removed in both cases so it is not left
            // attached.
            val registered = observerRef.value as LifecycleListener?
            if (registered != null) {
                owner.removeObserver(registered)
            }
            return o19.a
        }

        @JvmStatic
        fun createAdError(code: Int, message: String?): AdError {
            // Uses the same error domain as getIronSourceError, so callers get errors of one
            // shape.
            return AdError(code, message, "com.google.ads.mediation.ironsource")
        }

        @JvmStatic
        fun checkNoNullElements(length: Int, array: Array<Any?>) {
            // Only the first length slots are scanned, and the first null is reported with a
            // message built from "at index " and its index. Elements past length are not checked,
            // and the break runs only if throwNullPointer returns.
            for (i in 0 until length) {
                if (array[i] == null) {
                    val msg = StringFormatter.withPrefix(i, "at index ")
                    JsonErrors.throwNullPointer(msg)
                    break
                }
            }
        }

        @JvmStatic
        fun createMessageComponent(
            name: String?,
            version: String?
        ): iv1 {
            // The component is registered as a set member under the wm0 class. Its factory is a
            // BinaryInvoker holding the single wm0 built from name and version.
            val libraryVersion = wm0(name, version)
            val builder = iv1.b(wm0::class.java)
            builder.intoSet = true
            builder.factory = BinaryInvoker(libraryVersion, 1.toByte())
            return builder.build()
        }

        @JvmStatic
        fun createBuffer(
            capacity: Int
        ): Any? {
            // Accepts only powers of two from 2 through 2^30. For example, 3 fails because
            // highestOneBit(3) is 2, and 1 fails the lower bound.
            if (capacity < 2 || capacity > 1 shl 30 || Integer.highestOneBit(capacity) != capacity) {
                ErrorLog.throwIllegalArgument(StringFormatter.withPrefix(capacity, "must be power of 2 between 2^1 and 2^30: "))
                return null
            }
            // Picks the narrowest element type for the capacity: 256 gets a ByteArray, 512 a
            // ShortArray and 131072 an IntArray. getArrayValue and setArrayValue then handle
            // whichever type was made.
            return if (capacity <= 256) {
                ByteArray(capacity)
            } else if (capacity <= 65536) {
                ShortArray(capacity)
            } else {
                IntArray(capacity)
            }
        }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        @JvmStatic
        fun buildHeadersMap(headers: ImmutableHeaders): ParameterMap {
            // Each header name and each of its values is URL-encoded into a fresh builder, with a
            // different encoder argument for names than for values. A name whose getAll returns
            // null falls back to k83.b, so the name is still appended.
            val builder: ValuesBuilderBase = ImmutableHeaders(9.toByte())
            for (str in (headers.values as Map<String, Any?>).keys) {
                var fragment: List<*>? = headers.getAll(str)
                if (fragment == null) fragment = k83.b
                val us = UrlEncoder.encode(0, 0, 15, str)
                val list = ArrayList<String>(CollectionUtils.sizeOrDefault(fragment, 10))
                for (str2 in fragment) {
                    val us2 = UrlEncoder.encode(0, 0, 11, str2 as String)
                    list.add(us2)
                }
                builder.appendAll(us, list)
            }
            return ParameterMapImpl(builder.values as Map<String, List<String>>)
        }

        // ==========================================
        // Android View Helpers
        // ==========================================
        @JvmStatic
        fun sameLong(a: Long, b: Long): Boolean {
            return a == b
        }

        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean {
            // Reads the debug.layout system property through reflection. The SystemProperties
            // class and its getBoolean method are cached in AndroidComposeView static fields, so
            // later calls skip the lookups. Any exception, or a result that is not a Boolean,
            // yields false.
            return try {
                if (AndroidComposeView.I0 == null) AndroidComposeView.I0 = Class.forName("android.os.SystemProperties")
                if (AndroidComposeView.J0 == null) AndroidComposeView.J0 = AndroidComposeView.I0?.getDeclaredMethod("getBoolean", String::class.java, java.lang.Boolean.TYPE)
                AndroidComposeView.J0?.invoke(null, "debug.layout", false) as? Boolean ?: false
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun findViewByAccessibilityId(accessibilityId: Int, view: View): View? {
            // Returns null at once on API 29 and above. Below that, the getAccessibilityViewId
            // method is looked up, made accessible and cached on the first call only.
            if (Build.VERSION.SDK_INT >= 29) return null
            if (AndroidComposeView.N0 == null) {
                AndroidComposeView.N0 = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId")
                AndroidComposeView.N0!!.isAccessible = true
            }
            // invoke returns a boxed value, and Kotlin's == compares it with accessibilityId
            // through equals, so the comparison is by value.
            if (AndroidComposeView.N0!!.invoke(view) == accessibilityId) return view

            // The search is depth-first and pre-order: a view is checked before its children, and
            // among children the first match in index order wins.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val found = findViewByAccessibilityId(accessibilityId, view.getChildAt(i))
                    if (found != null) return found
                }
            }
            return null
        }

        @JvmStatic
        fun flushIfNeeded(channel: BufferedChannel, continuation: kotlin.coroutines.Continuation): Any? {
            // A closed channel rethrows its close cause before anything is flushed.
            val cause = channel.closedCause()
            if (cause != null) {
                throw cause
            }
            val buffer = channel.writeBuffer()
            // Flushes only once at least 1 MiB is buffered
            if (buffer.size.toInt() >= 1048576) {
                val result = channel.flush(continuation)
                if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            return o19.a
        }

        @JvmStatic
        fun createDataComponent(
            str: String?,
            extractor: VersionExtractor?
        ): iv1 {
            // Unlike createMessageComponent, this component declares a dependency on Context
            // through zu2.b, and its ExtractorFactory is given str and extractor.
            val builder = iv1.b(wm0::class.java)
            builder.intoSet = true

            builder.add(zu2.b(Context::class.java))

            builder.factory = ExtractorFactory(str, extractor, 15.toByte())
            return builder.build()
        }

        @JvmStatic
        fun createCoroutineState(block: SuspendFunction2): SequenceIterator {
            val iterator = SequenceIterator()
            // The step is created from the block with the iterator passed twice
            val step = gp0.j(iterator, iterator, block)
            iterator.nextStep = step
            return iterator
        }

        @JvmStatic
        fun interleave(diagrams: String, assets: String): String? {
            // diagrams must be the same length as assets or one character longer; any other
            // difference goes to the error path.
            if (diagrams.length - assets.length !in 0..1) {
                ErrorLog.throwIllegalArgument("Invalid input received")
                return null
            }
            val builder = StringBuilder(diagrams.length + assets.length)
            // Characters alternate, starting with diagrams: "ace" and "bd" give "abcde". When the
            // lengths are equal, the last character of assets follows the last character of
            // diagrams.
            for (i in 0 until diagrams.length) {
                builder.append(diagrams[i])
                if (assets.length > i) builder.append(assets[i])
            }
            return builder.toString()
        }

        @JvmStatic
        fun readId3Metadata(
            input: xh3,
            z: Boolean
        ): Metadata? {
            // When z is true the decoder gets null settings instead of je4.n.
            val settings: DecoderSettings? = if (z) null else je4.n
            var metadata: Metadata? = null
            val header = Frame(10)
            var peekedBytes = 0
            // Walks back-to-back tagged blocks from the peek position. Each 10-byte header is
            // peeked and its body length read. Only the first block is decoded; later blocks are
            // skipped. The loop ends at end of input or at a header whose first three bytes are
            // not the expected tag.
            while (true) {
                try {
                    input.peekFully(header.data, 0, 10)
                } catch (e2: EOFException) {
                    break
                }

                header.setPosition(0)
                val tag = header.readUnsignedInt24()
                if (tag != 4801587) {
                    break
                }

                // The three bytes after the tag are skipped before the length. readSyncSafeInt
                // gives the body size without the header, so a body of 100 makes a block of 110
                // bytes.
                header.skipBytes(3)
                val bodyLength = header.readSyncSafeInt()
                val i = bodyLength + 10
                if (metadata == null) {
                    val bytes = ByteArray(i)
                    System.arraycopy(header.data, 0, bytes, 0, 10)
                    input.peekFully(bytes, 10, bodyLength)
                    val metadata2: Metadata = je4(settings).a0(i, bytes)
                    metadata = metadata2
                } else {
                    input.advancePeekPosition(bodyLength)
                }
                peekedBytes += i
            }
            // The peek position is reset and then advanced past every block seen, so the input is
            // left peeked just after the last block whether or not that block was decoded.
            input.resetPeekPosition()
            input.advancePeekPosition(peekedBytes)

            // Also returns null when decoding produced a Metadata whose b is empty.
            return if (metadata == null || metadata.b.isEmpty()) null else metadata
        }

        @JvmStatic
        fun parseSeekTable(frame: Frame): OffsetCompanion {
            // One byte is skipped, then a 24-bit block length is read. Each point takes 18 bytes
            // (two longs plus two skipped bytes), so a length of 54 leaves room for 3 points.
            frame.skipBytes(1)
            val length = frame.readUnsignedInt24()

            val endPosition = frame.position.toLong() + length
            val pointCount = length / 18

            var arrayOfLong = LongArray(pointCount)
            var arrayOfLong2 = LongArray(pointCount)

            for (i in 0 until pointCount) {
                val value = frame.readLong()
                // -1 ends the table early
                if (value == -1L) {
                    // Both arrays are trimmed to the i points already read, so a -1 in the second
                    // slot leaves one point.
                    arrayOfLong = Arrays.copyOf(arrayOfLong, i)
                    arrayOfLong2 = Arrays.copyOf(arrayOfLong2, i)
                    break
                }

                arrayOfLong[i] = value
                arrayOfLong2[i] = frame.readLong()
                frame.skipBytes(2)
            }

            // Skips whatever the loop did not consume, including the rest of a table that ended
            // early and any bytes beyond a multiple of 18. This leaves the frame exactly length
            // bytes past the length field.
            frame.skipBytes((endPosition - frame.position).toInt())
            return OffsetCompanion(
                arrayOfLong,
                arrayOfLong2,
                15.toByte()
            )
        }

        // ==========================================
        // Hash Map Operations
        // ==========================================
        // Unlinks the matching entry from its hash chain and returns its index, or -1 if absent
        @JvmStatic
        fun findEntry(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            // Each entries slot packs the hash bits above mask with a one-based next index below
            // it. With mask 0xFF, the entry 0x12340003 has prefix 0x12340000 and links to slot 2.
            // A low part of 0 ends the chain.
            val hash = ConverterHash.hash(key)
            val bucket = hash and mask
            var next = getArrayValue(bucket, table)
            if (next == AdHelper.ZERO) return -1

            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastIndex = -1
            while (true) {
                next--
                val entry = entries[next]
                // A match needs the same hash prefix and an equal key, plus an equal value when
                // values is non-null. With a null values array, the key alone decides.
                if ((entry and hashPrefixMask) == hashPrefix &&
                    ConverterHash.equal(key, keys[next]) &&
                    (values == null || ConverterHash.equal(value, values[next]))) {
                    val newNext = entry and mask
                    // When the match is the chain head, the bucket takes over its successor.
                    // Otherwise the predecessor's next bits are rewritten through mergeBits, which
                    // keeps its hash prefix.
                    if (lastIndex == -1) {
                        setArrayValue(bucket, newNext, table)
                        return next
                    }
                    entries[lastIndex] = mergeBits(entries[lastIndex], newNext, mask)
                    return next
                }
                val newNext = entry and mask
                if (newNext == 0) return -1
                lastIndex = next
                next = newNext
            }
        }
    }

    /**
     * The MaxAdListener callbacks here do nothing.
     */
    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(
        ad: MaxAd,
        error: MaxError
    ) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError
    ) {}

    override fun onAdLoaded(ad: MaxAd) {}

    /**
     * findAdForLocale calls this with null when no item matches the locale.
     */
    abstract fun getAdPriority(ad: AdItem?): Int

    /**
     * The default ignores ad and reports BANNER.
     */
    open fun getAdFormat(ad: AdItem?): AdFormatKind {
        return AdFormatKind.BANNER
    }

    open fun isBothLargeDepth(pair: OffsetPair): Boolean
    {
        // Returns true only when both sides of pair have a width above 100. A side that is not a
        // PixelSize counts as Int.MAX_VALUE and so passes. For example, widths 150 and 100 give
        // false.
        val backing = pair.first
        val width1 = if (backing is PixelSize) backing.width else Int.MAX_VALUE
        return if (width1 <= 100) false
        else {
            val subject = pair.second
            val width2 = if (subject is PixelSize) subject.width else Int.MAX_VALUE
            if (width2 <= 100) false
            else true
        }
    }

    /**
     * A null ad, a null titleInfo or a null text all give null.
     */
    open fun getAdTitle(ad: AdItem?): String? = ad?.titleInfo()?.text()

    open fun hasTitle(ad: AdItem?): Boolean = TextChecks.isPresent(getAdTitle(ad))

    // Refreshes the cached file count at most every 30 calls or 30 seconds
    open fun shouldRefreshFileCount(): Boolean {
        // DeviceUtils fields are shared, so every read and write happens under DeviceUtils.lock.
        return synchronized(DeviceUtils.lock) {
            // callCount is post-incremented, so the 31st call after a reset sees 30 and triggers a
            // recount. The time path triggers once more than 30000 ms have passed since the last
            // recount.
            if (DeviceUtils.callCount++ >= 30 || SystemClock.uptimeMillis() > DeviceUtils.lastCheckTime + 30000L) {
                DeviceUtils.callCount = 0
                DeviceUtils.lastCheckTime = SystemClock.uptimeMillis()
                val files = DeviceUtils.descriptorDir.list()
                // A null listing counts as zero files. The result is true when fewer than 800
                // entries exist, and between recounts the cached belowLimit is returned.
                DeviceUtils.belowLimit = (files ?: arrayOfNulls<String>(0)).size < 800
            }
            DeviceUtils.belowLimit
        }
    }

    open fun findAdForLocale(config: AdsConfigDto?, locale: String): AdLookupResult {
        // Items that are not AdItem are dropped, and a null config or items falls back to k83.b.
        // The first candidate whose locale tag matches locale under Locale.ROOT wins.
        var match: Any? = null
        val items = config?.items()
        val ads: List<AdItem>? = if (items != null) {
            (items as Iterable<*>).filterIsInstance<AdItem>()
        } else {
            null
        }
        val candidates: Iterable<*> = ads ?: k83.b
        for (candidate in candidates) {
            if (LocaleMatcher.matches(LocaleMatcher.localeTag(candidate as ConfigEntry), Locale.ROOT, locale)) {
                match = candidate
                break
            }
        }
        // With no match, ad stays null and the result is still built through the getters, so each
        // getter must accept null. A null title becomes an empty string.
        val ad = match as AdItem?

        return AdLookupResult(
            hasTitle(ad),
            getAdTitle(ad) ?: "",
            getAdFormat(ad),
            getAdPriority(ad)
        )
    }
}
