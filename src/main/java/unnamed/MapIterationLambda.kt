/*
 * Walks the metadata of a hash storage group by group and hands the entry, key, element or value
 * of each slot whose control byte is below 128 to a CallbackHandler2. It suspends after every
 * item. Variant 0 builds a StorageEntry from a MapView's key and value, 1 yields a MapView key, 2
 * a SetView element and any other value a ValuesView value. invoke always goes through create, so
 * each run starts with unset cursor fields. The cursor is saved into those fields before each
 * suspension and read back and advanced on resume, and the walk ends by returning Unit.
 */
package unnamed

// Yields every occupied slot of a hash storage: entries, keys, set elements or values
class MapIterationLambda(
    @JvmField val input: Any,
    completion: Resumable?,
    @JvmField val variant: Byte,
) : RestrictedSuspendTask(2, completion), TwoArgFunction {
    /**
     * Metadata array captured on first entry and reused on every resume; each Long holds the
     * control bytes of one group of 8 slots.
     */
    @JvmField var controlBytes: LongArray? = null
    /**
     * Index of the final group to scan, which is metadata.size - 2.
     */
    @JvmField var lastGroup: Int = 0
    /**
     * Group holding the slot that was yielded last.
     */
    @JvmField var groupIndex: Int = 0
    /**
     * Number of bytes scanned in that group: 8, or 7 when it is the last group.
     */
    @JvmField var bytesInGroup = 0
    /**
     * Position within the group of the slot yielded last.
     */
    @JvmField var byteIndex: Int = 0
    /**
     * Group word shifted so that its low byte is the control byte of the slot yielded last.
     */
    @JvmField var bitmask: Long = 0L
    /**
     * False until the first yield, after which invokeSuspend takes the restore path.
     */
    @JvmField var started = false
    /**
     * The CallbackHandler2 passed to create; it receives each item.
     */
    @JvmField var collector: Any? = null
    /**
     * For variant 0 the MapView itself, otherwise the cached keys, elements or values array.
     */
    @JvmField var slots: Any? = null

    /**
     * Builds a fresh instance for the same input and variant and stores value as the collector;
     * the cast of input throws ClassCastException if it does not match the view the variant
     * expects.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant.toInt()) {
            0 -> {
                val lambda = MapIterationLambda(input as MapView, completion, 0)
                lambda.collector = value
                return lambda
            }
            1 -> {
                val lambda = MapIterationLambda(input as MapView, completion, 1)
                lambda.collector = value
                return lambda
            }
            2 -> {
                val lambda = MapIterationLambda(input as SetView, completion, 2)
                lambda.collector = value
                return lambda
            }
            else -> {
                val lambda = MapIterationLambda(input as ValuesView, completion, 3)
                lambda.collector = value
                return lambda
            }
        }
    }

    /**
     * Each call starts a new walk from group 0, because create returns an instance whose cursor
     * fields are unset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CallbackHandler2
        val completion = p2 as Resumable
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as MapIterationLambda).invokeSuspend(kotlin.Unit)
            1 -> (create(scope, completion) as MapIterationLambda).invokeSuspend(kotlin.Unit)
            2 -> (create(scope, completion) as MapIterationLambda).invokeSuspend(kotlin.Unit)
            else -> (create(scope, completion) as MapIterationLambda).invokeSuspend(kotlin.Unit)
        }
    }

    /**
     * All four variants share one algorithm and differ only in which storage array is read and
     * what is handed on: on first entry the metadata is loaded, and on resume the saved cursor is
     * restored and advanced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                var index = 0
                var limit = 0
                var bits = 0L
                var group = 0
                val last: Int
                val map: MapView
                val metadata: LongArray
                val scope: CallbackHandler2
                // True when a group must be searched from its first byte; the resume path clears
                // it while it looks further in the current group and sets it again when it moves
                // on.
                var scan = true
                if (started) {
                    if (started) {
                        // Restores the cursor saved before the previous suspension; metadata and
                        // the map come from the fields, not from input.
                        index = byteIndex
                        limit = bytesInGroup
                        bits = bitmask
                        group = groupIndex
                        last = lastGroup
                        metadata = controlBytes!!
                        map = slots as MapView
                        scope = collector as CallbackHandler2
                        ResultSupport.throwOnFailure(result)
                        scan = false
                        // Continue after the slot that was yielded last
                        do {
                            // Shifts the next control byte into the low 8 bits; index tracks which
                            // byte of the group that is.
                            bits = bits shr 8
                            if (++index >= limit) {
                                // Reaching the end of a full group that is not the last moves the
                                // scan to the next group; reaching the end of the last group,
                                // where limit is 7, ends the walk.
                                if (limit == 8 && group != last) {
                                    group++
                                    scan = true
                                    break
                                }
                                return kotlin.Unit
                            }
                        } while ((bits and 0xffL) >= 128L)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = collector as CallbackHandler2
                    map = input as MapView
                    // Only metadata is cached here; keys and values are read from map.storage
                    // again at each yield.
                    metadata = map.storage.metadata
                    // Groups 0 to metadata.size - 2 are scanned, so the final metadata word is
                    // never read: 3 words give last = 1 and groups 0 and 1, while 1 word gives -1
                    // and the walk ends without yielding.
                    last = metadata.size - 2
                    if (last < 0) {
                        return kotlin.Unit
                    }
                }
                if (scan) {
                    scanGroups@ while (true) {
                        bits = metadata[group]
                        // Skip groups whose control bytes are all empty or deleted
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            index = 0
                            // Gives 8 for every group before last and 7 for last. With group 2 and
                            // last 3, (2 - 3).inv() is 0, so nothing is subtracted. With group 3,
                            // 0.inv() is -1 and -1 ushr 31 is 1.
                            limit = 8 - ((group - last).inv() ushr 31)
                            while (index < limit) {
                                // A byte below 128 marks the slot to yield; the labeled break
                                // keeps index and the shifted bits for the yield below.
                                if ((bits and 0xffL) < 128L) {
                                    break@scanGroups
                                }
                                bits = bits shr 8
                                index++
                            }
                            // A shortened limit means this was the last group, so finding nothing
                            // here ends the walk.
                            if (limit != 8) {
                                return kotlin.Unit
                            }
                        }
                        // Reached when the current group gave no byte below 128; on the last group
                        // that ends the walk, otherwise the next group is read.
                        if (group == last) {
                            return kotlin.Unit
                        }
                        group++
                    }
                }
                // Each metadata word covers 8 slots, so group 1 and index 3 give slot 11.
                val slot = (group shl 3) + index
                val storage = map.storage
                // Key and value are taken from the same slot index, so the two arrays line up slot
                // by slot.
                val entry = StorageEntry(storage.keys[slot], storage.values[slot], 2)
                // The whole cursor is written back before handing off, since the next resume
                // rebuilds its locals only from these fields.
                collector = scope
                slots = map
                controlBytes = metadata
                lastGroup = last
                groupIndex = group
                bitmask = bits
                bytesInGroup = limit
                byteIndex = index
                started = true
                // Passes this continuation along with the item; the walk advances only when this
                // task is resumed, and each resume yields at most one more item.
                scope.handle(this, entry)
                // Returning the suspension marker leaves the cursor fields as the only record of
                // progress.
                SuspendState.COROUTINE_SUSPENDED
            }
            // Same walk as variant 0 over a MapView, but the keys array itself is cached in slots
            // and each yield hands on the key alone.
            1 -> {
                var index = 0
                var limit = 0
                var bits = 0L
                var group = 0
                val last: Int
                val metadata: LongArray
                val keys: Array<Any?>
                val scope: CallbackHandler2
                var scan = true
                if (started) {
                    if (started) {
                        index = byteIndex
                        limit = bytesInGroup
                        bits = bitmask
                        group = groupIndex
                        last = lastGroup
                        metadata = controlBytes!!
                        keys = slots as Array<Any?>
                        scope = collector as CallbackHandler2
                        ResultSupport.throwOnFailure(result)
                        scan = false
                        // Continue after the slot that was yielded last
                        do {
                            bits = bits shr 8
                            if (++index >= limit) {
                                if (limit == 8 && group != last) {
                                    group++
                                    scan = true
                                    break
                                }
                                return kotlin.Unit
                            }
                        } while ((bits and 0xffL) >= 128L)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = collector as CallbackHandler2
                    // The keys array and metadata are captured once here, and later resumes use
                    // these references rather than reading the storage again.
                    val storage = (input as MapView).storage
                    keys = storage.keys
                    metadata = storage.metadata
                    last = metadata.size - 2
                    if (last < 0) {
                        return kotlin.Unit
                    }
                }
                if (scan) {
                    scanGroups@ while (true) {
                        bits = metadata[group]
                        // Skip groups whose control bytes are all empty or deleted
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            index = 0
                            limit = 8 - ((group - last).inv() ushr 31)
                            while (index < limit) {
                                if ((bits and 0xffL) < 128L) {
                                    break@scanGroups
                                }
                                bits = bits shr 8
                                index++
                            }
                            if (limit != 8) {
                                return kotlin.Unit
                            }
                        }
                        if (group == last) {
                            return kotlin.Unit
                        }
                        group++
                    }
                }
                // Reads the key at the found slot, located by the same group * 8 + index rule.
                val snapshot = keys[(group shl 3) + index]
                collector = scope
                slots = keys
                controlBytes = metadata
                lastGroup = last
                groupIndex = group
                bitmask = bits
                bytesInGroup = limit
                byteIndex = index
                started = true
                scope.handle(this, snapshot)
                SuspendState.COROUTINE_SUSPENDED
            }
            // Set walk with the same cursor handling, reading elements from the SetView's storage.
            2 -> {
                var index = 0
                var limit = 0
                var bits = 0L
                var group = 0
                val last: Int
                val metadata: LongArray
                val elements: Array<Any?>
                val scope: CallbackHandler2
                var scan = true
                if (started) {
                    if (started) {
                        index = byteIndex
                        limit = bytesInGroup
                        bits = bitmask
                        group = groupIndex
                        last = lastGroup
                        metadata = controlBytes!!
                        elements = slots as Array<Any?>
                        scope = collector as CallbackHandler2
                        ResultSupport.throwOnFailure(result)
                        scan = false
                        // Continue after the slot that was yielded last
                        do {
                            bits = bits shr 8
                            if (++index >= limit) {
                                if (limit == 8 && group != last) {
                                    group++
                                    scan = true
                                    break
                                }
                                return kotlin.Unit
                            }
                        } while ((bits and 0xffL) >= 128L)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = collector as CallbackHandler2
                    val storage = (input as SetView).storage
                    elements = storage.elements
                    metadata = storage.metadata
                    last = metadata.size - 2
                    if (last < 0) {
                        return kotlin.Unit
                    }
                }
                if (scan) {
                    scanGroups@ while (true) {
                        bits = metadata[group]
                        // Skip groups whose control bytes are all empty or deleted
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            index = 0
                            limit = 8 - ((group - last).inv() ushr 31)
                            while (index < limit) {
                                if ((bits and 0xffL) < 128L) {
                                    break@scanGroups
                                }
                                bits = bits shr 8
                                index++
                            }
                            if (limit != 8) {
                                return kotlin.Unit
                            }
                        }
                        if (group == last) {
                            return kotlin.Unit
                        }
                        group++
                    }
                }
                // Hands on the element at the found slot.
                val snapshot = elements[(group shl 3) + index]
                collector = scope
                slots = elements
                controlBytes = metadata
                lastGroup = last
                groupIndex = group
                bitmask = bits
                bytesInGroup = limit
                byteIndex = index
                started = true
                scope.handle(this, snapshot)
                SuspendState.COROUTINE_SUSPENDED
            }
            else -> {
                // Values walk over a ValuesView, reached for any variant other than 0, 1 or 2.
                var index = 0
                var limit = 0
                var bits = 0L
                var group = 0
                val last: Int
                val metadata: LongArray
                val values: Array<Any?>
                val scope: CallbackHandler2
                var scan = true
                if (started) {
                    if (started) {
                        index = byteIndex
                        limit = bytesInGroup
                        bits = bitmask
                        group = groupIndex
                        last = lastGroup
                        metadata = controlBytes!!
                        values = slots as Array<Any?>
                        scope = collector as CallbackHandler2
                        ResultSupport.throwOnFailure(result)
                        scan = false
                        // Continue after the slot that was yielded last
                        do {
                            bits = bits shr 8
                            if (++index >= limit) {
                                if (limit == 8 && group != last) {
                                    group++
                                    scan = true
                                    break
                                }
                                return kotlin.Unit
                            }
                        } while ((bits and 0xffL) >= 128L)
                    } else {
                        CoroutineError.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    scope = collector as CallbackHandler2
                    val storage = (input as ValuesView).storage
                    values = storage.values
                    metadata = storage.metadata
                    last = metadata.size - 2
                    if (last < 0) {
                        return kotlin.Unit
                    }
                }
                if (scan) {
                    scanGroups@ while (true) {
                        bits = metadata[group]
                        // Skip groups whose control bytes are all empty or deleted
                        if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // limit is set before index here, unlike in the other variants;
                            // neither value depends on the other, so the result is the same.
                            limit = 8 - ((group - last).inv() ushr 31)
                            index = 0
                            while (index < limit) {
                                if ((bits and 0xffL) < 128L) {
                                    break@scanGroups
                                }
                                bits = bits shr 8
                                index++
                            }
                            if (limit != 8) {
                                return kotlin.Unit
                            }
                        }
                        if (group == last) {
                            return kotlin.Unit
                        }
                        group++
                    }
                }
                // Hands on the value at the found slot; no key is read.
                val snapshot = values[(group shl 3) + index]
                collector = scope
                slots = values
                controlBytes = metadata
                lastGroup = last
                groupIndex = group
                bitmask = bits
                bytesInGroup = limit
                byteIndex = index
                started = true
                scope.handle(this, snapshot)
                SuspendState.COROUTINE_SUSPENDED
            }
        }
    }
}
