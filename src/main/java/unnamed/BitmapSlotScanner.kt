/*
 * Walks a slot table as a suspending generator, yielding each occupied element in index order.
 * Metadata is read one long at a time, each holding eight one-byte slot controls. Before each
 * element is yielded, its index is written into the cursor. Between resumptions the scan position
 * lives in the fields, so a resume picks up from the slot after the last one yielded.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BitmapSlotScanner(val primary: SlotTable, val source: SlotCursor, completion: Continuation<*>?) :
    RestrictedStep(2, completion), (Any?, Any?) -> Any? {

    lateinit var table: SlotTable

    lateinit var metadata: LongArray

    var lastGroup: Int = 0

    var group: Int = 0

    var slotCount: Int = 0

    var slot: Int = 0

    var bits: Long = 0L

    var resumed: Boolean = false

    var collector : Any? = null

    lateinit var cursor: SlotCursor

    /**
     * Builds a fresh scanner over the same table and cursor, and stores the first argument as the
     * scope that receives yielded values.
     */
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<*> {
        val q = BitmapSlotScanner(primary, source, completion)
        q.collector = p1
        return q
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as YieldScope, p2 as Continuation<*>) as BitmapSlotScanner).invokeSuspend(Unit)

    // Yields every element whose control byte marks its slot as occupied, one element per resumption.
    override fun invokeSuspend(p0: Any?): Any? {
        var slot: Int
        var slotCount: Int
        var bits: Long
        var group: Int
        val lastGroup: Int
        val metadata: LongArray
        val table: SlotTable
        val cursor: SlotCursor
        val scope: YieldScope
        var scanGroups: Boolean
        if (resumed) {
            if (resumed) {
                slot = this.slot
                slotCount = this.slotCount
                bits = this.bits
                group = this.group
                lastGroup = this.lastGroup
                metadata = this.metadata
                table = this.table
                cursor = this.cursor
                scope = collector as YieldScope
                ResultChecks.throwOnFailure(p0)
                // Continue after the slot yielded last time.
                scanGroups = false
                while (true) {
                    // Drops the control byte of the slot yielded last, so the low byte now belongs
                    // to the next slot.
                    bits = bits shr 8
                    if (++slot >= slotCount) {
                        // A finished full group hands control back to the group scan for the next
                        // group; a shortened last group, or reaching lastGroup, ends the walk.
                        if (slotCount == 8 && group != lastGroup) {
                            group++
                            scanGroups = true
                            break
                        }
                        return Unit
                    }
                    // A low byte below 128 has its high bit clear, which is what counts as
                    // occupied here.
                    if ((bits and 0xffL) < 128L) {
                        break
                    }
                }
            } else {
                Errors.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultChecks.throwOnFailure(p0)
            scope = collector as YieldScope
            table = primary
            metadata = table.storage.metadata
            // With fewer than two metadata longs, lastGroup is negative and nothing is scanned.
            lastGroup = metadata.size - 2
            if (lastGroup < 0) {
                return Unit
            }
            cursor = source
            group = 0
            slot = 0
            slotCount = 0
            bits = 0L
            scanGroups = true
        }

        if (scanGroups) {
            bitmapLoop@ while (true) {
                bits = metadata[group]
                // Skip groups in which every slot is empty or deleted.
                if (((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    slot = 0
                    // Gives 8 for groups before lastGroup and 7 at lastGroup: with group 2 and
                    // lastGroup 2, (0).inv() is -1, and ushr 31 gives 1, so 8 - 1 = 7.
                    slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    while (slot < slotCount) {
                        if ((bits and 0xffL) < 128L) {
                            break@bitmapLoop
                        }
                        bits = bits shr 8
                        slot++
                    }
                    if (slotCount != 8) {
                        return Unit
                    }
                }

                if (group == lastGroup) {
                    return Unit
                }

                ++group
            }
        }

        // Eight slots per group, so group 3, slot 5 gives index 29.
        val index = (group shl 3) + slot
        cursor.index = index
        val element = table.storage.elements[index]
        collector = scope
        this.cursor = cursor
        this.table = table
        this.metadata = metadata
        this.lastGroup = lastGroup
        this.group = group
        this.bits = bits
        this.slotCount = slotCount
        this.slot = slot
        // All locals are saved before suspending, because the next resume restores them from these
        // fields.
        resumed = true
        scope.yieldValue(element, this)
        return COROUTINE_SUSPENDED
    }
}
