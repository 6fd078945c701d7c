/*
 * Collects static helpers for four jobs: choosing the next view for directional focus, reading and
 * writing a typed key-value store, parsing binary containers, and reading platform state such as
 * theme attributes, screen size, SQLite change counts and app update info. The focus helpers
 * (isCandidate, overlapsInDirection, edgeGap, centerDistance, isBetterCandidate) all work on Rect
 * pairs and one FOCUS_* direction. The store has two formats built on one shared varint, string
 * and typed-value codec. writeStore and readStorageMap handle a full snapshot, while
 * serializeStore frames change sets that readChecksummedBlocks checks and replays through
 * decodeEntries in file order. buildOptionsTrie turns okio ByteStrings into a flat int trie
 * through the recursive buildTrieNode.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.inmobi.ads.AdMetaInfo
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream
import java.util.zip.CheckedOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import okio.Buffer
import okio.ByteString

/**
 * Callback contract for dragging a captured child view, with static helpers in its companion; only
 * onViewCaptured, getViewTop and the two range getters have default bodies.
 */
abstract class ViewFocusStorageUtils {

    abstract fun clampViewPositionHorizontal(pointerId: Int, child: View): Int

    /**
     * Does nothing by default, so subclasses override it only when they need to react to a
     * capture.
     */
    open fun onViewCaptured(state: Int, view: View) {
    }

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean

    /**
     * Defaults to the view's current top edge, which leaves the vertical position unchanged.
     */
    open fun getViewTop(state: Int, view: View): Int = view.top

    /**
     * A zero range by default; subclasses return a positive value to allow horizontal dragging.
     */
    open fun getViewHorizontalRange(view: View): Int = 0

    open fun getViewVerticalRange(): Int = 0

    companion object {
        /**
         * Global switch read by logUnity; when true, every message passed to logUnity is dropped
         * before any priority check.
         */
        @JvmField
        var suppressUnityLogs: Boolean = false

        /**
         * Five separate Clock2 instances, each shared process-wide through its own static field.
         */
        @JvmField
        val firstClock: Clock2 = Clock2()

        @JvmField
        val secondClock: Clock2 = Clock2()

        @JvmField
        val thirdClock: Clock2 = Clock2()

        @JvmField
        val fourthClock: Clock2 = Clock2()

        @JvmField
        val fifthClock: Clock2 = Clock2()

        @JvmField
        val eventParamsBuilder: EventParamsBuilder = EventParamsBuilder(0)

        /**
         * One zero-length array shared by every caller, so an empty stack trace needs no new
         * allocation.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = arrayOf()

        @JvmField
        val headerMagic: ByteArray = byteArrayOf(0x45, 0x53, 0x57, 0x31)

        /**
         * Measures how far apart the two rects are across the direction of travel, not along it.
         * Example for FOCUS_LEFT: rect1 top 0 height 100 gives center 50, rect2 top 80 height 40
         * gives center 100, so the result is 50.
         */
        @JvmStatic
        fun centerDistance(direction: Int, rect1: Rect, rect2: Rect): Int =
            when (direction) {
                // Horizontal moves compare the vertical centers; height() / 2 uses integer
                // division, so odd heights round down.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    val rect1Center = rect1.top + rect1.height() / 2
                    val rect2Center = rect2.top + rect2.height() / 2
                    abs(rect1Center - rect2Center)
                }

                // Vertical moves compare the horizontal centers instead.
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    val rect1Center = rect1.left + rect1.width() / 2
                    val rect2Center = rect2.left + rect2.width() / 2
                    abs(rect1Center - rect2Center)
                }

                else -> {
                    Checks.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    0
                }
            }


        /**
         * Builds the trie that lets a reader match the longest listed option at the head of a byte
         * stream. The result keeps the options in their original order, and the trie refers to
         * them by that original index. Returns null on an empty option or a duplicate.
         */
        @JvmStatic
        fun buildOptionsTrie(vararg byteStrings: ByteString): ByteStringOptions? {
            // With no options the trie is a single node: zero choices followed by a prefix index
            // of -1.
            if (byteStrings.isEmpty()) return ByteStringOptions(arrayOf<ByteString>(), intArrayOf(0, -1))

            // The sorted copy places every option directly before the options it is a prefix of,
            // which the pruning loop and buildTrieNode both depend on.
            val byteStringMutableList: ArrayList<ByteString> = ArrayUtils.toArrayList(byteStrings)
            MutableListUtils.sortInPlace(byteStringMutableList)

            // Starts with one -1 slot per option; after the next loop, slot i holds the original
            // index of the i-th sorted option.
            val indexMutableList: ArrayList<Int> =
                ListUtils.arrayListOf(*byteStrings.map { -1 }.toTypedArray())

            // Each original option is found in the sorted list by binary search, and its
            // caller-visible index is written at that sorted position.
            byteStrings.withIndex().forEach {
                indexMutableList[ListUtils.binarySearch(byteStringMutableList, it.value)] = it.index
            }

            // After sorting, an empty option can only be at position 0, so checking that one entry
            // covers the whole list.
            if (byteStringMutableList[0].size == 0) {
                Checks.failArgument("the empty byte string is not a supported option")
                return null
            }

            // Drop options that can never match because an earlier-listed prefix wins.
            var a = 0
            // Example: listed as ["ab", "abc"], the sorted order is ab(0), abc(1); because 1 > 0,
            // "abc" is removed. Listed as ["abc", "ab"], the sorted order is ab(1), abc(0); 0 > 1
            // fails, so both options stay.
            while (a < byteStringMutableList.size) {
                val prefix = byteStringMutableList[a]

                var b = a + 1
                while (b < byteStringMutableList.size) {
                    val possibleExtension = byteStringMutableList[b]
                    if (!possibleExtension.s(0, prefix, prefix.size)) {
                        break // Not an extension.
                    }

                    // An extension of the same length as its prefix is an identical string, which
                    // is reported as a duplicate.
                    if (possibleExtension.size == prefix.size) {
                        ArgumentErrors.withValue(possibleExtension, "duplicate option: ")
                        return null
                    }

                    // When an entry is removed, b stays where it is because the next entry has
                    // moved into slot b.
                    if (indexMutableList[b] > indexMutableList[a]) {
                        byteStringMutableList.removeAt(b)
                        indexMutableList.removeAt(b)
                    } else {
                        b++
                    }
                }

                a++
            }

            // The trie is written as a sequence of 4-byte ints starting at offset 0 and then
            // unpacked into an IntArray.
            val trieBytes = Buffer()
            buildTrieNode(0L, trieBytes, 0, byteStringMutableList, 0, byteStringMutableList.size, indexMutableList)

            // buildTrieNode writes only whole ints, so dividing the byte size by 4 gives the exact
            // int count.
            val trieInts = IntArray((trieBytes.size / 4L).toInt())
            var i = 0
            while (!trieBytes.exhausted()) {
                trieInts[i++] = trieBytes.readInt()
            }

            // The caller's array is copied, so later changes to the vararg array do not affect the
            // returned options.
            return ByteStringOptions(byteStrings.copyOf(), trieInts)
        }

        /**
         * Reads the bid from the ad's metadata and rejects NaN, infinite, zero and negative values
         * with null, so a price is only built from a positive finite number.
         */
        @JvmStatic
        fun parseBid(info: AdMetaInfo): FloatPrice? {
            val rawPrice = info.bid
            return if (!rawPrice.isFinite() || rawPrice <= 0.0) null else FloatPrice(rawPrice)
        }

        /**
         * Reads one mesh box: a vertex table of floats, then segments of 5 columns each taken from
         * that table, then triangle groups that refer to those segments. Each index is a
         * bit-packed zigzag delta, and any count or index out of range returns null.
         */
        private fun readSegment(
            frame: Frame,
            vertexCount: Int
        ): SegmentSet? {
            // The vertex count is checked before any allocation, so a corrupt count cannot request
            // a huge FloatArray.
            val MAX_VERTICES = 10_000
            if (vertexCount < 0 || vertexCount > MAX_VERTICES) return null
            // Each vertex is a raw 32-bit int from the frame, turned into a float by keeping its
            // exact bits.
            val vertices = FloatArray(vertexCount) {
                java.lang.Float.intBitsToFloat(frame.readInt())
            }

            val MAX_SEGMENTS = 32_000
            val segmentCount = frame.readInt()
            if (segmentCount < 0 || segmentCount > MAX_SEGMENTS) return null

            val log = Math.log(2.0)
            // The width of each index field is ceil(log2(vertexCount * 2)). Example: 100 vertices
            // give log2(200) ≈ 7.64, so each delta uses 8 bits.
            val vertexIndexBits = Math.ceil(Math.log(vertexCount * 2.0) / log).toInt()
            val data = frame.data
            // Bit reading starts at the frame's current byte position times 8, which is just after
            // the segment count.
            val bitReader = BitReader(data, data.size, 2.toByte())
            bitReader.setPosition(frame.position * 8)
            // Five floats per segment, filled row by row in the order the columns appear.
            val segments = FloatArray(segmentCount * 5)

            // Indexes are stored as zigzag-encoded deltas from the previous index of the same column.
            val previousIndexes = IntArray(5)
            var i = 0
            // Example of zigzag decoding: raw 4 becomes +2, raw 3 becomes -2, raw 5 becomes -3.
            // Each column adds its delta to the index the same column used in the previous
            // segment.
            repeat(segmentCount) {
                previousIndexes.forEachIndexed { index, previousIndex ->
                    val deltaIndex = bitReader.readBits(vertexIndexBits).let { deltaIndexZigzag ->
                        (-(deltaIndexZigzag and 0x1)) xor (deltaIndexZigzag shr 1)
                    }

                    val currentIndex = previousIndex + deltaIndex
                    // Bounds are checked after the delta is added, so a running sum that leaves
                    // [0, vertexCount) rejects the whole box.
                    if (currentIndex >= vertexCount || currentIndex < 0) return null

                    segments[i++] = vertices[currentIndex]
                    previousIndexes[index] = currentIndex
                }
            }
            // Rounds the bit position up to a byte boundary, for example 13 becomes (13 + 7) and
            // ~7 = 16, before the 32-bit triangle count is read.
            bitReader.setPosition(bitReader.getPosition() + 7 and 7.inv())

            val MAX_TRIANGLES = 128_000
            val triangleCount = bitReader.readBits(32)
            if (triangleCount < 0 || triangleCount > MAX_TRIANGLES) return null
            val triangles = arrayOfNulls<Triangle2>(triangleCount)
            for (triangleIndex in 0 until triangleCount) {
                // Two 8-bit values are stored unchanged and passed to Triangle2.
                val p1 = bitReader.readBits(8)
                val p2 = bitReader.readBits(8)
                // The per-group count is limited by the same bound as the triangle count.
                val count = bitReader.readBits(32)
                if (count < 0 || count > MAX_TRIANGLES) return null

                // Segment references use ceil(log2(segmentCount * 2)) bits, sized by the segment
                // table just as vertex references are sized by the vertex table.
                val size = Math.ceil(Math.log(segmentCount * 2.0) / log).toInt()
                // The delta chain restarts at 0 for each triangle group, unlike the segment
                // columns, which carry over from row to row.
                var previousIndex = 0
                val triangleVertices = FloatArray(count * 3)
                val centers = FloatArray(count * 2)
                repeat(count) {
                    val deltaIndex = bitReader.readBits(size).let { deltaIndexZigzag ->
                        (-(deltaIndexZigzag and 0x1)) xor (deltaIndexZigzag shr 1)
                    }

                    val currentIndex = previousIndex + deltaIndex
                    if (currentIndex < 0 || currentIndex >= segmentCount) return null

                    // The first three columns of the referenced segment go to the vertex array and
                    // the last two to the centers array.
                    triangleVertices[it * 3 + 0] = segments[5 * currentIndex + 0]
                    triangleVertices[it * 3 + 1] = segments[5 * currentIndex + 1]
                    triangleVertices[it * 3 + 2] = segments[5 * currentIndex + 2]

                    centers[it * 2 + 0] = segments[5 * currentIndex + 3]
                    centers[it * 2 + 1] = segments[5 * currentIndex + 4]
                    previousIndex = currentIndex
                }

                triangles[triangleIndex] = Triangle2(p1, triangleVertices, centers, p2, 0.toByte())
            }

            return SegmentSet(triangles)
        }

        /**
         * Reads a container made of an 8-byte header, a 4-byte payload marker and a series of
         * length-prefixed boxes, and returns one decoded entry per mesh box. Any malformed part
         * makes the whole result null.
         */
        @JvmStatic
        fun parseSegments(frame: Frame): ArrayList<Any>? {
            // The first header byte must be zero; the other seven header bytes are skipped without
            // being read.
            if (frame.readUnsignedByte() != 0) return null

            frame.skipBytes(7)

            var decompressedFrame = frame
            // Any marker other than the two accepted ones returns null.
            val marker = frame.readInt()
            // 'dfl8' marks a deflate-compressed payload, 'raw ' an uncompressed one.
            if (marker == 0x64666c38) {
                decompressedFrame = Frame()
                // Passing true selects raw deflate data with no zlib header or trailer.
                val inflater = Inflater(true)
                try {
                    val inflated = InflateUtils.decompress(frame, decompressedFrame, inflater)
                    if (!inflated) return null
                } finally {
                    // end() frees the inflater's native memory on every path, including the early
                    // return when decompression fails.
                    inflater.end()
                }
            } else if (marker != 0x72617720) {
                return null
            }

            val data = ArrayList<Any>()
            // From here on only the decompressed frame is read; for an uncompressed payload this
            // is the original frame at its current position.
            var position = decompressedFrame.position
            val limit = decompressedFrame.limit
            while (position < limit) {
                // The box length is counted from the start of the box, so it includes its own
                // 4-byte length and the 4-byte type.
                val next = decompressedFrame.readInt() + position
                // A zero or negative length would loop forever and a length past the limit would
                // overrun the data, so both reject the container.
                if (next <= position || next > limit) return null
                val type = decompressedFrame.readInt()

                // 'mesh' box
                if (type == 0x6d657368) {
                    val vertexCount = decompressedFrame.readInt()
                    val vertexData = readSegment(decompressedFrame, vertexCount) ?: return null
                    data.add(vertexData)
                }

                // The reader always jumps to the end of the box, which skips unknown box types and
                // any bytes the mesh reader did not consume.
                decompressedFrame.setPosition(next)
                position = next
            }

            return data
        }

        /**
         * Combines four bytes into one int, highest byte first; masking with 0xFF stops sign
         * extension. Example: 00 00 01 02 gives 258.
         */
        @JvmStatic
        fun readBigEndianInt(offset: Int, bs: ByteArray): Int =
            (bs[offset].toInt() and 0xFF shl 24) or
                    (bs[offset + 1].toInt() and 0xFF shl 16) or
                    (bs[offset + 2].toInt() and 0xFF shl 8) or
                    (bs[offset + 3].toInt() and 0xFF)

        /**
         * Reads the clock value from the fixed-size packet at position when its header int matches
         * pid and the flag bits described below. Every rejection returns the same large negative
         * sentinel instead of throwing.
         */
        @JvmStatic
        fun readSampleTime(frame: Frame, position: Int, pid: Int): Long {
            frame.setPosition(position)
            // At least 5 bytes must remain: the 4-byte header and the flag-length byte read below.
            if (frame.bytesLeft() < 5) return -9223372036854775807L

            // The header int is read big-endian, and its highest byte is never inspected.
            val flags = frame.readInt()
            if (flags and 0x800000 != 0) return -9223372036854775807L

            // Bits 8 to 20 of the header hold the id that is compared with pid.
            val packetPid = (flags and 0x1FFF00) shr 8
            if (packetPid != pid) return -9223372036854775807L

            val hasPCR = flags and 0x20 != 0
            // The conditions are evaluated in order: flag 0x20 must be set, the next byte must be
            // at least 7, at least 7 bytes must remain, and the following byte must have bit 0x10
            // set. Each unsigned-byte read moves the frame forward.
            if (!hasPCR || frame.readUnsignedByte() < 7 || frame.bytesLeft() < 7 || frame.readUnsignedByte() and 0x10 != 0x10) {
                return -9223372036854775807L
            }

            // Six bytes are read, but only the first five and the top bit of the fifth contribute
            // to the value.
            val pcrBytes = ByteArray(6)
            frame.readBytes(pcrBytes, 0, pcrBytes.size)

            // Builds a 33-bit value from 32 whole bits and the top bit of the fifth byte. Example:
            // 00 00 00 01 80 gives (1 shl 1) or 1 = 3.
            val pcr = pcrBytes[0].toLong() and 0xFFL shl 25 or
                    (pcrBytes[1].toLong() and 0xFFL shl 17) or
                    (pcrBytes[2].toLong() and 0xFFL shl 9) or
                    (pcrBytes[3].toLong() and 0xFFL shl 1) or
                    (pcrBytes[4].toLong() and 0xFFL shr 7)
            return pcr
        }

        /**
         * Reads a varint byte length followed by that many bytes, decoded with the shared charset;
         * the matching writer is writeString.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readString(stream: DataInputStream): String {
            val length = readVarint(stream)
            // The length must be between 0 and 0x4000000 inclusive. A negative value can come from
            // a five-byte varint that sets bit 31.
            if (length < 0 || length >= 0x4000001) {
                throw CorruptDataException(MessageFormatter.join(length, "Bad string length: "))
            }
            val b = ByteArray(length)
            stream.readFully(b)
            // readFully throws EOFException when the stream ends before the declared length is
            // read.
            return b.toString(charset = CharsetConstants.charset)
        }

        /**
         * Reads a one-byte type tag followed by its payload; the tag numbers must stay in step
         * with writeValue. Tags 1 to 4 use DataInputStream's fixed-width big-endian formats.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream): StoredValue {
            val type = stream.readUnsignedByte()
            return when (type) {
                0 -> PurchaseWrapper(readString(stream))
                1 -> IntValue(stream.readInt())
                2 -> LongValue(stream.readLong())
                3 -> FloatValue(java.lang.Float.intBitsToFloat(stream.readInt()))
                4 -> BooleanValue(stream.readBoolean())
                5 -> {
                    val count = readVarint(stream)
                    // The declared set size must be below 0x100001 entries.
                    if (count < 0 || count >= 0x100001) {
                        throw CorruptDataException(MessageFormatter.join(count, "Bad set size: "))
                    }
                    // The initial capacity is capped at 65536, so a large declared size does not
                    // reserve memory before any element has been read.
                    val values = LinkedHashSet<String?>(if (count <= 65536) count else 65536)
                    for (i in 0 until count) {
                        // A zero marker byte stands for a null element and any other value means a
                        // string follows. Repeated strings collapse into one element because the
                        // set keeps each value once.
                        val isNull = stream.readUnsignedByte() == 0
                        values.add(if (isNull) null else readString(stream))
                    }
                    StringSetValue(values)
                }

                else -> throw CorruptDataException(MessageFormatter.join(type, "Unknown type tag: "))
            }
        }

        /**
         * Reads an unsigned little-endian base-128 varint: 7 payload bits per byte, with the high
         * bit meaning more bytes follow. Example: 0xAC 0x02 gives 44 + (2 shl 7) = 300.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readVarint(stream: DataInputStream): Int {
            var shift = 0
            var v = 0
            // Shifts of 0, 7, 14, 21 and 28 allow at most five bytes; bits of the fifth byte
            // beyond 32 are lost in the Int shift.
            while (shift < 32) {
                val b = stream.readUnsignedByte()
                v = v or (b and 0x7F shl shift)
                if ((b and 0x80) == 0) return v
                shift += 7
            }
            // A sixth continuation byte is treated as corrupt data and never as a value.
            throw CorruptDataException("varint too long")
        }

        /**
         * Replays framed change blocks into map, in file order, until the first block that is
         * incomplete or invalid. Returns the number of bytes taken by the blocks applied before
         * that point; the block that failed is not counted.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readChecksummedBlocks(stream: BufferedInputStream, map: MutableMap<String, StoredValue>): Int {
            val header = ByteArray(8)
            var consumed = 0
            while (true) {
                var headerFilled = 0
                // A read can return fewer bytes than requested, so the loop keeps reading until
                // the 8-byte header is full or the stream ends.
                while (headerFilled < 8) {
                    val n = stream.read(header, headerFilled, 8 - headerFilled)
                    if (n < 0) break
                    headerFilled += n
                }
                // A partial header at the end of the stream stops replay without an error.
                if (headerFilled < 8) break
                val payloadLength = readBigEndianInt(0, header)
                // A zero, negative or too-large length stops replay before any payload memory is
                // allocated.
                if (payloadLength !in 1..0x4000000) break
                val checksum = readBigEndianInt(4, header)

                val payload = ByteArray(payloadLength)
                var filled = 0
                while (filled < payloadLength) {
                    val n = stream.read(payload, filled, payloadLength - filled)
                    if (n < 0) break
                    filled += n
                }
                if (filled < payloadLength) break

                // The CRC covers only the payload, just as serializeStore computes it.
                val crc = CRC32()
                crc.update(payload, 0, payloadLength)
                // CRC32.value is an unsigned 32-bit value in a Long; toInt keeps the same 32 bits
                // as the signed int in the header, so 0xFFFFFFFF matches -1.
                if (crc.value.toInt() != checksum) break

                // Any error while decoding stops replay. Changes decodeEntries made to map before
                // the error stay in place, but the block is not added to the count.
                try {
                    decodeEntries(payload, payloadLength, map)
                } catch (e: Throwable) {
                    break
                }

                // Counts the 8-byte header plus the payload of each block that was applied.
                consumed += 8 + payloadLength
            }
            return consumed
        }

        /**
         * Starts an update-info request and suspends until the resulting Tasks API task finishes,
         * returning its result or rethrowing its exception.
         */
        @JvmStatic
        suspend fun requestAppUpdateInfo(manager: AppUpdateManager2): Any {
            val service = manager.updateService
            val packageName: String = manager.context.packageName
            val connection = service.connection
            val task: Task<Any>
            // With no service connection the call does not reach the service: it logs error code
            // -9 at Log.ERROR priority (6), only when that priority is loggable, and fails the
            // task.
            if (connection == null) {
                val logger = UpdateService.logger
                val args = arrayOf<Any?>(-9)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args))
                }
                task = Tasks.forException<Any>(UpdateException(-9))
            } else {
                UpdateService.logger.info("requestUpdateInfo(%s)", packageName)
                // The request completes this TaskCompletionSource, and its task is what the
                // suspension below waits on.
                val source = TaskCompletionSource<Any>()
                val request = UpdateRequestRunnable(service, source, packageName, source)
                val wrapper = UpdateRequestRunnable(connection, source, source, request, 2.toByte())
                // The request runs on the connection's handler thread, not on the calling thread.
                connection.handler().post(wrapper)
                task = source.task
            }
            // Runs with the raw continuation, which intercepted() wraps before the cancellable
            // continuation is built around it.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val cancellable = CancellableTaskContinuation(1, ContinuationUtils.intercepted(continuation))
                cancellable.initCancellability()
                cancellable.invokeOnCancellation(CancellationHandler(CancellationCallback.instance, 1.toByte()))
                // A task that has already finished resumes the continuation at once, so no
                // listener is registered.
                if (task.isComplete) {
                    if (task.isSuccessful) {
                        cancellable.resumeWith(Result.success(task.result))
                    } else {
                        val exception = task.exception!!
                        cancellable.resumeWith(Result.failure(exception))
                    }
                } else {
                    // A pending task resumes the coroutine later through whichever of these
                    // listeners fires.
                    task.addOnSuccessListener(TaskSuccessListener(cancellable))
                    task.addOnFailureListener(TaskFailureListener(cancellable))
                }
                // Gives the suspendCoroutineUninterceptedOrReturn block its return value, either
                // the resolved result or the suspension marker.
                cancellable.getResult()
            }
        }

        /**
         * Looks up a theme attribute and returns null when the theme does not define it.
         */
        @JvmStatic
        fun resolveThemeValue(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            // Passing true resolves references, so the returned value is the final resource value
            // and not the reference to it.
            val wasResolved = context.theme.resolveAttribute(attr, value, true)
            return if (wasResolved) value else null
        }

        /**
         * Returns defaultValue unless the attribute resolves to a boolean value.
         */
        @JvmStatic
        fun resolveBooleanAttr(context: Context, defaultValue: Boolean, attr: Int): Boolean {
            val value = resolveThemeValue(context, attr)
            // An attribute set to a value of another type also falls back to defaultValue.
            if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                return value.data != 0
            }
            return defaultValue
        }

        /**
         * Only a decimal integer value is accepted; a value of type TYPE_INT_HEX, for example,
         * returns defaultValue.
         */
        @JvmStatic
        fun resolveIntAttr(attr: Int, context: Context, defaultValue: Int): Int {
            val value = resolveThemeValue(context, attr)
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                value.data
            } else {
                defaultValue
            }
        }

        /**
         * Same lookup as resolveThemeValue, but a missing attribute is reported through
         * MaterialLogger with the calling component's name and the attribute's resource name.
         */
        @JvmStatic
        fun resolveRequiredThemeValue(
            context: Context,
            attr: Int,
            node: String
        ): TypedValue? {
            val value = resolveThemeValue(context, attr)
            if (value == null) {
                // getResourceName gives the full package:type/entry name used in the message; it
                // throws Resources.NotFoundException for an id it cannot find.
                val resourceName = context.resources.getResourceName(attr)
                MaterialLogger.formatError(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    arrayOf<Any?>(node, resourceName)
                )
            }
            return value
        }

        /**
         * Maps a consent state to its text.
         */
        @JvmStatic
        fun extractString(value: ConsentValue): String? =
            when {
                value is SupersededValue -> value.text
                // Not-applicable gives an empty string, which callers can tell apart from the null
                // returned for not-received and missing states.
                value == NotApplicableValue.INSTANCE -> ""
                value == NotReceivedValue.INSTANCE || value == MissingConsentValue.INSTANCE -> null
                else -> {
                    io.bidmachine.g.a()
                    null
                }
            }

        /**
         * Tries to send element to block without suspending; only when trySend reports a
         * SendFailure does the call block the current thread on SuspendStateMachine, using the
         * default context.
         */
        @JvmStatic
        fun blockingCall(block: Deferred, element: Any?) {
            if (block.trySend(element) !is SendFailure) return
            AdErrorMapper.runBlockingWith(
                SampleStreamHolder.defaultContext,
                SuspendStateMachine(block, element, null, 0x10.toByte())
            )
        }

        /**
         * Writes a varint byte length and then the bytes, in the form readString reads back.
         * Strings longer than 0x4000000 bytes are written, but readString rejects them.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeString(stream: DataOutputStream, v: String) {
            // The length is the encoded byte count, not the character count. Example: a 300-byte
            // string starts with 0xAC 0x02.
            val b = v.toByteArray(CharsetConstants.charset)
            // Length is written as an unsigned LEB128 varint.
            var n = b.size
            while (true) {
                val low = n and 0x7F
                n = n ushr 7
                if (n == 0) {
                    stream.writeByte(low)
                    break
                }
                stream.writeByte(low or 0x80)
            }
            stream.write(b)
        }

        /**
         * Writes the one-byte tag and payload that readValue expects; each tag number here matches
         * a case there.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(stream: DataOutputStream, value: StoredValue) {
            when (value) {
                is PurchaseWrapper -> {
                    // Tag 0 carries the wrapped string value.
                    stream.writeByte(0)
                    writeString(stream, value.value)
                }

                is IntValue -> {
                    stream.writeByte(1)
                    stream.writeInt(value.value)
                }

                is LongValue -> {
                    stream.writeByte(2)
                    stream.writeLong(value.value)
                }

                is FloatValue -> {
                    stream.writeByte(3)
                    // Raw bits are written so that NaN payloads survive the round trip through
                    // intBitsToFloat.
                    stream.writeInt(java.lang.Float.floatToRawIntBits(value.value))
                }

                is BooleanValue -> {
                    stream.writeByte(4)
                    stream.writeBoolean(value.value)
                }

                is StringSetValue -> {
                    // The element count uses the same varint loop as writeString; each element is
                    // preceded by 0 for null or 1 when a string follows.
                    stream.writeByte(5)
                    val set = value.value
                    var n = set.size
                    while (true) {
                        val low = n and 0x7F
                        n = n ushr 7
                        if (n == 0) {
                            stream.writeByte(low)
                            break
                        }
                        stream.writeByte(low or 0x80)
                    }
                    for (s in set) {
                        if (s == null) {
                            stream.writeByte(0)
                        } else {
                            stream.writeByte(1)
                            writeString(stream, s)
                        }
                    }
                }

                else -> {
                    io.bidmachine.g.a()
                }
            }

        }

        /**
         * Encodes one change set as a framed block for readChecksummedBlocks: a flag, the updates,
         * the removals, then an 8-byte header with the body length and its CRC.
         */
        @JvmStatic
        fun serializeStore(store: CollectorContinuation): ByteArray {
            val deletedKeys = store.removals as LinkedHashSet<*>
            val bodyBuffer = ByteArrayOutputStream()
            val stream = DataOutputStream(bodyBuffer)
            // A 0 flag tells decodeEntries to clear the map before applying this block.
            stream.writeByte(if (store.clearFirst) 0 else 1)

            // Entries are written in the map's iteration order, with the count as a varint first.
            val result = store.updates as LinkedHashMap<*, *>
            var n = result.size
            while (true) {
                val low = n and 0x7F
                n = n ushr 7
                if (n == 0) {
                    stream.writeByte(low)
                    break
                }
                stream.writeByte(low or 0x80)
            }
            // Each pair uses the same key and value encoding as the snapshot file.
            for ((key, value) in result) {
                writeString(stream, key as String)
                writeValue(stream, value as StoredValue)
            }

            // Removals follow all updates, so a key present in both lists ends up removed when the
            // block is replayed.
            var count = deletedKeys.size
            while (true) {
                val low = count and 0x7F
                count = count ushr 7
                if (count == 0) {
                    stream.writeByte(low)
                    break
                }
                stream.writeByte(low or 0x80)
            }
            // Each removed key is written with the same varint length and charset as writeString,
            // inlined here.
            for (s in deletedKeys) {
                val b = (s as String).toByteArray(CharsetConstants.charset)
                var length = b.size
                while (true) {
                    val low = length and 0x7F
                    length = length ushr 7
                    if (length == 0) {
                        stream.writeByte(low)
                        break
                    }
                    stream.writeByte(low or 0x80)
                }
                stream.write(b)
            }

            stream.flush()
            val body = bodyBuffer.toByteArray()

            // The checksum is computed over the finished body only, after flush has pushed every
            // byte into the buffer.
            val crc = CRC32()
            crc.update(body)
            val checksum = crc.value.toInt()

            // Frame: body length, CRC32 of the body, then the body itself.
            val frame = ByteArrayOutputStream(body.size + 8)
            // The buffer is sized exactly for the 8-byte header plus the body, and header ints are
            // big-endian, as readBigEndianInt expects.
            val frameStream = DataOutputStream(frame)
            frameStream.writeInt(body.size)
            frameStream.writeInt(checksum)
            frameStream.write(body)
            frameStream.flush()
            return frame.toByteArray()
        }

        /**
         * Reads a whole snapshot: a 4-byte magic, version byte 1, a fixed 4-byte entry count, then
         * key and value pairs. Every byte passes through the checked stream, so its checksum
         * covers all of them.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStorageMap(stream: CheckedInputStream): LinkedHashMap<String, StoredValue> {
            val stream = DataInputStream(stream)

            // readFully fails on a stream shorter than the magic, and a different magic is
            // reported as corrupt data.
            val magic = ByteArray(4)
            stream.readFully(magic)
            if (!Arrays.equals(magic, SdkLogHolder.storageMagic)) {
                throw CorruptDataException("Bad magic: not an easystorage file")
            }

            // Only version 1 is accepted; any other version byte is rejected before the entries
            // are read.
            val version = stream.readUnsignedByte()
            if (version != 1) {
                throw CorruptDataException(MessageFormatter.join(version, "Unsupported format version: "))
            }

            // Unlike the varint counts in change blocks, the snapshot count is a fixed big-endian
            // int, limited here to 0x1000000 entries.
            val count = stream.readInt()
            if (count < 0 || count >= 0x1000001) {
                throw CorruptDataException(MessageFormatter.join(count, "Bad entry count: "))
            }

            // The capacity is capped at 65536, as for sets, so a large count does not preallocate
            // memory.
            val bag = LinkedHashMap<String, StoredValue>(if (count <= 65536) count else 65536)
            for (i in 0 until count) {
                val key = readString(stream)
                // A repeated key keeps its last value and its first position in the map.
                bag[key] = readValue(stream)
            }
            return bag
        }

        /**
         * Builds the floor-price parameters. BigDecimal(d.toString()).toPlainString() avoids
         * exponent notation: 1.0E-4 becomes "0.00010". NaN or infinity make the BigDecimal
         * constructor throw NumberFormatException.
         */
        @JvmStatic
        fun buildFloorPriceParams(d: Double): Map<*, *> {
            val price = BigDecimal(d.toString()).toPlainString()
            val pairs = arrayOf(
                ValuePair("floor_price", price),
                ValuePair("auction_type", "2")
            )
            return MapUtils.mapOf(pairs)
        }

        /**
         * Writes a snapshot in exactly the layout readStorageMap reads, through the checked stream
         * so its checksum covers every byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeStore(stream: CheckedOutputStream, map: Map<String, StoredValue>) {
            // flush pushes the buffered data on, but the underlying stream is not closed; the
            // caller keeps ownership of it.
            val stream = DataOutputStream(stream)
            stream.write(SdkLogHolder.storageMagic)
            stream.writeByte(1)
            // The size is written before the entries are iterated, so the map must not change
            // while it is being written.
            stream.writeInt(map.size)
            for ((key, value) in map) {
                writeString(stream, key)
                writeValue(stream, value)
            }
            stream.flush()
        }

        /**
         * Finds a chain of steps from start to end, with each step taken from the map stored at
         * the current position. Ascending searches take the largest step that does not pass end,
         * descending searches the smallest. Returns null when no chain exists.
         */
        @JvmStatic
        fun collectSortedRange(graph: Flow2, start: Int, end: Int): List<*>? {
            // Equal endpoints give an empty list, which is different from the null returned when
            // no chain exists.
            if (start == end) return EmptyListValue.INSTANCE

            // Example: start 1, end 4, and the map at 1 has keys {2, 3, 5}; the descending keys
            // are 5, 3, 2, key 5 passes end, so 3 is taken and the search continues from 3.
            val ascending = end > start

            var cursor = start
            val values = ArrayList<Any>()
            while (if (ascending) cursor < end else cursor > end) {
                val nodes = graph.versionMap
                // Ascending walks each node's keys from the largest down, descending from the smallest up.
                val result: ValuePair<*, *>? = if (ascending) {
                    val map = nodes[cursor] as TreeMap<*, *>?
                    if (map != null) ValuePair(map, map.descendingKeySet()) else null
                } else {
                    val map = nodes[cursor] as TreeMap<*, *>?
                    if (map != null) ValuePair(map, map.keys) else null
                }
                // A position with no map ends the search with null; no partial list is returned.
                if (result == null) return null

                val targets = result.first as Map<*, *>
                var isFound = false
                for (key in result.second as Iterable<*>) {
                    val target = (key as Number).toInt()
                    // Ascending accepts keys in (cursor, end]; descending accepts keys in [end,
                    // cursor).
                    val outOfRange = if (ascending) {
                        cursor + 1 > target || target > end
                    } else {
                        end > target || target >= cursor
                    }
                    if (outOfRange) continue
                    val value = targets[target]!!
                    values.add(value)
                    isFound = true
                    // Moving the cursor to the chosen key keeps each step strictly advancing, so
                    // the loop always ends.
                    cursor = target
                    break
                }
                // When no key at this position is in range, the whole chain fails with null.
                if (!isFound) return null
            }
            return values
        }

        /**
         * Returns the screen size in pixels, or null when no window manager is available.
         */
        @JvmStatic
        fun getScreenSize(context: Context): Point? {
            // On API 30 and later the size comes from the current window metrics bounds, obtained
            // through the application context.
            if (Build.VERSION.SDK_INT >= 30) {
                val manager: WindowManager? = ContextUtils.windowManager(context.applicationContext)
                val windowMetrics: WindowMetrics? = manager?.currentWindowMetrics
                val bounds = windowMetrics?.bounds
                if (bounds != null) {
                    return Point(bounds.width(), bounds.height())
                }
            } else {
                val manager: WindowManager? = ContextUtils.windowManager(context)
                if (manager != null) {
                    val defaultDisplay: Display = manager.defaultDisplay
                    val point = Point()
                    // getRealSize includes system decoration areas such as the navigation bar,
                    // unlike the plain display size.
                    defaultDisplay.getRealSize(point)
                    return point
                }
            }
            return null
        }

        /**
         * SQLite's changes() returns the number of rows changed by the most recent INSERT, UPDATE
         * or DELETE on this connection.
         */
        @JvmStatic
        fun getChangedRowCount(connection: SqlConnection): Int {
            val statement = connection.prepare("SELECT changes()")
            // The statement is closed on both paths; on failure the caught throwable is passed to
            // closeFinally and then rethrown.
            val count = try {
                statement.step()
                statement.getLong(0)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    CloseUtils.closeFinally(statement, e)
                }
            }
            CloseUtils.closeFinally(statement, null)
            // The Long count is narrowed to Int.
            return count.toInt()
        }

        /**
         * Gap from rect1's leading edge to rect2's facing edge along direction, never below zero.
         * Example FOCUS_UP: rect1.top 100 and rect2.bottom 80 give 20; overlapping rects give 0.
         */
        @JvmStatic
        fun edgeGap(direction: Int, rect1: Rect, rect2: Rect): Int {
            val a: Int
            val b: Int
            when (direction) {
                View.FOCUS_UP -> {
                    a = rect1.top
                    b = rect2.bottom
                }

                View.FOCUS_LEFT -> {
                    a = rect1.left
                    b = rect2.right
                }

                View.FOCUS_RIGHT -> {
                    a = rect2.left
                    b = rect1.right
                }

                View.FOCUS_DOWN -> {
                    a = rect2.top
                    b = rect1.bottom
                }

                else -> {
                    Checks.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    return 0
                }
            }
            // A negative difference means rect2 reaches past rect1's edge, which counts as no gap.
            return max(0, a - b)
        }

        /**
         * Decides whether rect1 should be chosen over rect2 when moving from source. It answers
         * true only when rect1 overlaps source across the direction of travel and rect2 does not.
         */
        @JvmStatic
        fun isBetterCandidate(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect
        ): Boolean {
            val overlaps1 = overlapsInDirection(direction, source, rect1)
            // If both rects or neither overlap source this way, the method returns false and
            // leaves the choice to other measures.
            if (!overlapsInDirection(direction, source, rect2) && overlaps1) {
                when (direction) {
                    // If rect2 is not fully past source in the direction of travel, for example
                    // FOCUS_LEFT with source.left < rect2.right, then rect1 wins.
                    View.FOCUS_LEFT -> if (source.left < rect2.right) return true
                    View.FOCUS_UP -> if (source.top < rect2.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > rect2.left) return true
                    View.FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                    else -> {
                        Checks.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        return false
                    }
                }
                // For left and right moves, the overlap alone makes rect1 win; only up and down
                // moves go on to compare distances.
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    // Example FOCUS_UP: source.top 200 and rect1.bottom 150 give gap 50; rect2.top
                    // 100 gives far - near = 100; 50 < 100, so rect1 wins.
                    val gap = edgeGap(direction, source, rect1)
                    val far: Int
                    val near: Int
                    when (direction) {
                        View.FOCUS_LEFT -> {
                            far = source.left
                            near = rect2.left
                        }

                        View.FOCUS_UP -> {
                            far = source.top
                            near = rect2.top
                        }

                        View.FOCUS_RIGHT -> {
                            far = rect2.right
                            near = source.right
                        }

                        View.FOCUS_DOWN -> {
                            far = rect2.bottom
                            near = source.bottom
                        }

                        else -> {
                            Checks.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                            return false
                        }
                    }
                    // max(1, ...) keeps the comparison meaningful when rect2 lies at or beyond
                    // source's edge, where far - near is zero or negative.
                    if (gap >= max(1, far - near)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Checks whether two rects share any range on the axis across the direction of travel;
         * touching edges count. Example: tops and bottoms 0..10 and 10..20 overlap for FOCUS_LEFT.
         */
        @JvmStatic
        fun overlapsInDirection(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            return if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                // Left and right moves compare vertical ranges; up and down moves compare
                // horizontal ranges.
                rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
            } else if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                rect2.right >= rect1.left && rect2.left <= rect1.right
            } else {
                Checks.failArgument(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
                false
            }
        }

        /**
         * Checks whether dest lies in direction from source. A dest that partly overlaps source
         * still counts if it extends further that way. Example FOCUS_LEFT: source 100..200 and
         * dest 50..150 give 200 > 150 and 100 > 50, so true.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                // The second condition requires dest's far edge to be strictly beyond source's, so
                // a dest that shares source's leading edge is never a candidate.
                View.FOCUS_LEFT ->
                    (source.right > dest.right || source.left >= dest.right) && source.left > dest.left

                View.FOCUS_UP ->
                    (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top

                View.FOCUS_RIGHT ->
                    (source.left < dest.left || source.right <= dest.left) && source.right < dest.right

                View.FOCUS_DOWN ->
                    (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom

                else -> {
                    Checks.failArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    false
                }
            }
        }

        /**
         * Returns whether index is enabled in config, checking the downgrade rule first and then
         * the exclusion list.
         */
        @JvmStatic
        fun isEnabledForIndex(config: ConfigSource, index: Int, limit: Int): Boolean {
            // An index above limit is disabled only when skipOnDowngrade is set; otherwise the
            // limit is ignored.
            if (index > limit && config.skipOnDowngrade) return false
            val excludedSrcIndexes = config.excludedIndexes
            return config.enabled && (excludedSrcIndexes == null || !excludedSrcIndexes.contains(index))
        }

        /**
         * Builds a key from the alias registered for str, or str itself when there is none,
         * followed by an underscore and the lowercased label. Example: "foo" with no alias and
         * label "Banner" gives "foo_banner"; lowercase() uses the root locale.
         */
        @JvmStatic
        fun mapKeyWithLocale(str: String, callbacks: AdCallbacks): String =
            "${(AdNetworkNames.aliases[SectionName(str)] as SectionName?)?.name ?: str}_${callbacks.label.lowercase()}"

        /**
         * Moves value into the high 32 bits with the low 32 bits zero. Example: 3 gives
         * 12884901888; -1 gives -4294967296 because the sign is extended first.
         */
        @JvmStatic
        fun shiftToHigh(value: Int): Long {
            return value.toLong() shl 32
        }

        /**
         * Sends a message to logcat under a fixed tag, and only at ERROR or WARN priority; every
         * other priority is dropped.
         */
        @JvmStatic
        fun logUnity(priority: Int, s: String) {
            // The global switch is checked first, so while it is set even errors are not logged.
            if (suppressUnityLogs) return
            if (priority == Log.ERROR) {
                Log.e("Unity", s)
            }
            if (priority == Log.WARN) Log.w("Unity", s)
        }

        /**
         * Applies one change-block body to map, in the format serializeStore writes: a clear flag,
         * then puts, then removals.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeEntries(bs: ByteArray, length: Int, map: MutableMap<String, StoredValue>) {
            // Only the first length bytes are read, so bytes after them in a larger array are
            // ignored.
            val stream = DataInputStream(ByteArrayInputStream(bs, 0, length))
            // A 0 flag clears map before any entry is applied, so the block replaces the earlier
            // contents.
            val replace = stream.readUnsignedByte() == 0
            if (replace) map.clear()

            // The counts come from unchecked varints; a zero or negative count skips its loop.
            val saveCount = readVarint(stream)
            for (i in 0 until saveCount) {
                val key = readString(stream)
                val value = readValue(stream)
                map[key] = value
            }
            // Removals run after all puts, so a key present in both lists is removed.
            val deleteCount = readVarint(stream)
            for (i in 0 until deleteCount) {
                val key = readString(stream)
                map.remove(key)
            }
        }

        /**
         * As signed bytes, -128..-65 are 0x80..0xBF, the UTF-8 continuation range; ASCII bytes and
         * lead bytes are all greater.
         */
        @JvmStatic
        fun isNotUtf8Continuation(b: Byte): Boolean = b > -65

        /**
         * CancellationException has no constructor that takes a cause, so the cause is attached
         * with initCause.
         */
        @JvmStatic
        fun newCancellation(s: String, e: Throwable?): CancellationException =
            CancellationException(s).apply { initCause(e) }

        /**
         * Boxes the primitive explicitly, so callers get a new object that is never shared with
         * other boxes of the same value.
         */
        @JvmStatic
        fun boxInt(value: Int): Int? = java.lang.Integer(value) as Int?

        @JvmStatic
        fun boxLong(value: Long): Long? = java.lang.Long(value) as Long?

        @JvmStatic
        fun buildTrieNode(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // Writes one trie node for byteStrings[fromIndex, toIndex), all of which share their
            // first byteStringOffset bytes. nodeOffset is the absolute int position at which
            // node's buffer will be placed. A select node holds a positive choice count, the
            // prefix index, one byte per choice and one result per choice. A scan node holds the
            // negated run length, the prefix index, the run bytes and one result. A result is
            // either an option index (0 or more) or the negated absolute offset of a child node.
            var offset = byteStringOffset
            var from = fromIndex
            // Every string in the range must be at least offset bytes long; a shorter one means
            // the range was not built from a shared prefix.
            if (from < toIndex) {
                for (index in from until toIndex) {
                    if (byteStrings[index].size < offset) {
                        Checks.failArgument("Failed requirement.")
                        return
                    }
                }
                var first = byteStrings[from]
                val last = byteStrings[toIndex - 1]
                val prefixIndex: Int
                // A string that ends exactly at offset becomes this node's prefix index and is
                // removed from the range. Sorting puts it first, and the bytes below are read from
                // the next string.
                if (offset == first.size) {
                    prefixIndex = indexes[from]
                    from++
                    first = byteStrings[from]
                } else {
                    prefixIndex = -1
                }

                // Because the range is sorted, differing first and last bytes at offset mean at
                // least two branches, so a select node is needed.
                if (first[offset] != last[offset]) {
                    // Select node: one branch per distinct byte at this offset.
                    var selectChoiceCount = 1
                    for (index in from + 1 until toIndex) {
                        if (byteStrings[index - 1][offset] != byteStrings[index][offset]) {
                            selectChoiceCount++
                        }
                    }
                    // Children go after this node, which has 2 header ints plus 2 ints per choice.
                    // Example: a root at offset 0 with 3 choices places its first child at int 8.
                    val childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2
                    node.writeInt(selectChoiceCount)
                    // -1 here means no option ends at this node.
                    node.writeInt(prefixIndex)
                    for (index in from until toIndex) {
                        val rangeByte = byteStrings[index][offset]
                        // Sorting keeps equal bytes together, so each distinct byte is written
                        // once, in ascending order.
                        if (index == from || rangeByte != byteStrings[index - 1][offset]) {
                            node.writeInt(rangeByte.toInt() and 0xff)
                        }
                    }
                    val childNodes = Buffer()
                    var rangeStart = from
                    // Each run of strings sharing a byte at offset becomes one branch, and its
                    // result is written in the same order as the choice bytes.
                    while (rangeStart < toIndex) {
                        val rangeByte = byteStrings[rangeStart][offset]
                        var rangeEnd = rangeStart + 1
                        val afterStart = rangeEnd
                        while (true) {
                            if (rangeEnd >= toIndex) {
                                rangeEnd = toIndex
                                break
                            }
                            if (rangeByte != byteStrings[rangeEnd][offset]) {
                                break
                            }
                            rangeEnd++
                        }
                        // A branch holding a single string that ends right after this byte stores
                        // that option's index directly, with no child node.
                        if (afterStart == rangeEnd && offset + 1 == byteStrings[rangeStart].size) {
                            node.writeInt(indexes[rangeStart])
                        } else {
                            // Otherwise the result points to where this child will start in the
                            // combined child area, and the child is built into that area.
                            node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                            buildTrieNode(childNodesOffset, childNodes, offset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                        }
                        rangeStart = rangeEnd
                    }
                    // The child nodes are appended after this node's result ints, which matches
                    // the offsets computed above.
                    node.writeAll(childNodes)
                    return
                }

                // Scan node: all strings share a run of bytes starting at this offset.
                val min = Math.min(first.size, last.size)
                // The run is the longest stretch on which the first and last strings agree.
                // Sorting means every string in between agrees on it too.
                var prefixLength = 0
                var index = offset
                while (index < min && first[index] == last[index]) {
                    prefixLength++
                    index++
                }
                // The child starts after 2 header ints, prefixLength byte ints and the single
                // result int.
                val childNodesOffset = node.size / 4L + nodeOffset + 2L + prefixLength + 1L
                // A negative count marks a scan node; a select node always stores a positive
                // count.
                node.writeInt(-prefixLength)
                node.writeInt(prefixIndex)
                val end = offset + prefixLength
                while (offset < end) {
                    node.writeInt(first[offset].toInt() and 0xff)
                    offset++
                }
                // With one string left, it must end exactly where the run ends, and its index
                // becomes the result.
                if (from + 1 == toIndex) {
                    if (end == byteStrings[from].size) {
                        node.writeInt(indexes[from])
                        return
                    }
                    Checks.failState("Check failed.")
                    return
                }
                val childNodes = Buffer()
                // childNodes is still empty here, so the child's offset is simply
                // childNodesOffset.
                node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                buildTrieNode(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                node.writeAll(childNodes)
                return
            }
            // An empty range is not allowed.
            Checks.failArgument("Failed requirement.")
        }

        /**
         * Installs one insets listener that handles all the given items. It does nothing below API
         * 35, and it replaces any insets listener already set on the view.
         */
        @JvmStatic
        fun applyInsetListeners(view: View, vararg items: InsetsListenerItem) {
            if (Build.VERSION.SDK_INT < 35) return
            view.setOnApplyWindowInsetsListener(
                InsetsListener(items, 1.toByte())
            )
        }
    }
}
