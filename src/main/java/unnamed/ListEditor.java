/*
 * Batches list edits into operations on a ChangeList. Ups, downs, removes and moves build up in
 * fields and go into the change list's OpBuffer only when a flush is forced. flushMoves writes a
 * pending remove or move, but it first calls flushPending, so buffered ups and downs land ahead of
 * it and the recorded order follows the call order. seek writes an advance covering how far the
 * reader has moved past writtenPosition.
 */
package unnamed;

import java.util.ArrayList;

public final class ListEditor {
    public final ComposeSession session;
    public ChangeList changeList;
    public final GroupStack groupStack;
    public boolean enabled;
    public final ArrayList pendingDowns;
    /**
     * Reader position already covered by written advances; seek measures the forward distance from
     * here.
     */
    public int writtenPosition;
    /**
     * Number of up steps not yet written; moveUp increments it only when there is no buffered down
     * to cancel.
     */
    public int pendingUps;
    /**
     * Start index of a pending remove, or -1 when the pending batch, if any, is a move.
     */
    public int removeFrom;
    public int moveFrom;
    public int moveTo;
    /**
     * Item count of the pending remove or move, shared by both kinds; 0 means flushMoves has
     * nothing to write.
     */
    public int moveCount;
    public boolean started;

    public ListEditor(ComposeSession slotWriter, ChangeList anchorWriter) {
        this.session = slotWriter;
        this.changeList = anchorWriter;
        this.groupStack = new GroupStack();
        this.enabled = true;
        this.pendingDowns = new ArrayList();
        this.removeFrom = -1;
        this.moveFrom = -1;
        this.moveTo = -1;
    }

    public final void moveUp() {
        // Pending removes and moves are flushed first, so they are recorded before this navigation
        // step.
        flushMoves();
        ArrayList arrayList = this.pendingDowns;
        // An up that follows a buffered down cancels it, so a down followed by an up writes
        // nothing; otherwise the up is counted.
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
            return;
        }
        this.pendingUps++;
    }

    public final void flushPending() {
        int i = this.pendingUps;
        // Ups are written before downs, as a single UpsOp whose one int argument is the count, for
        // example 3 for three pending ups.
        if (i > 0) {
            ChangeList changeList = this.changeList;
            OpBuffer opBuffer = changeList.operations;
            opBuffer.push(UpsOp.INSTANCE);
            int[] intArgs = opBuffer.intArgs;
            // The pushed op's int arguments occupy the last intCount slots of intArgs; with 7 ints
            // in total and an intCount of 1, the count goes at index 6.
            int argIndex = opBuffer.intArgCount - opBuffer.ops[opBuffer.opCount - 1].intCount;
            intArgs[argIndex] = i;
            this.pendingUps = 0;
        }
        ArrayList arrayList = this.pendingDowns;
        if (arrayList.isEmpty()) {
            return;
        }
        ChangeList changeList2 = this.changeList;
        // The downs are copied into an array before the list is cleared, so the pushed op keeps
        // its own copy.
        Object[] array = arrayList.toArray(new Object[0]);
        changeList2.getClass();
        int size = arrayList.size();
        if (size != 0) {
            OpBuffer opBuffer2 = changeList2.operations;
            opBuffer2.push(DownsOp.INSTANCE);
            OpArgs.setObjectArg(opBuffer2, 0, array);
        }
        arrayList.clear();
    }

    public final void flushMoves() {
        int i = this.moveCount;
        if (i > 0) {
            int i2 = this.removeFrom;
            // A non-negative removeFrom marks the batch as a remove; otherwise it is written as a
            // move from moveFrom to moveTo.
            if (i2 >= 0) {
                // Buffered ups and downs are flushed here so they come before the remove in the
                // change list.
                flushPending();
                ChangeList changeList = this.changeList;
                OpBuffer opBuffer = changeList.operations;
                opBuffer.push(RemoveOp.INSTANCE);
                int[] intArgs = opBuffer.intArgs;
                int argIndex = opBuffer.intArgCount - opBuffer.ops[opBuffer.opCount - 1].intCount;
                intArgs[argIndex] = i2;
                // RemoveOp takes two ints, the start index and then the count; a remove of 2 items
                // at 4 writes 4 and then 2.
                intArgs[argIndex + 1] = i;
                this.removeFrom = -1;
            } else {
                int i3 = this.moveTo;
                int i4 = this.moveFrom;
                flushPending();
                ChangeList changeList2 = this.changeList;
                OpBuffer opBuffer2 = changeList2.operations;
                opBuffer2.push(MoveOp.INSTANCE);
                int[] intArgs2 = opBuffer2.intArgs;
                int argIndex2 = opBuffer2.intArgCount - opBuffer2.ops[opBuffer2.opCount - 1].intCount;
                // MoveOp's ints end up ordered from, to, count; moving 2 items from 5 to 1 writes
                // 5, 1, 2.
                intArgs2[argIndex2 + 1] = i3;
                intArgs2[argIndex2] = i4;
                intArgs2[argIndex2 + 2] = i;
                this.moveFrom = -1;
                this.moveTo = -1;
            }
            // Resetting moveCount ends the batch, and each branch has already reset its own
            // markers to -1.
            this.moveCount = 0;
        }
    }

    public final void seek(boolean z) {
        GroupReader reader = this.session.reader;
        int position;
        // With true the target is the reader's currentEnd, otherwise its currentGroup, and the gap
        // from writtenPosition becomes one AdvanceOp.
        if (z) {
            position = reader.currentEnd;
        } else {
            position = reader.currentGroup;
        }
        int i = position - this.writtenPosition;
        // A backward seek is reported through RuntimeChecks.fail, and a zero distance writes
        // nothing.
        if (i < 0) {
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (i > 0) {
            ChangeList changeList = this.changeList;
            OpBuffer opBuffer = changeList.operations;
            opBuffer.push(AdvanceOp.INSTANCE);
            int[] intArgs = opBuffer.intArgs;
            int argIndex = opBuffer.intArgCount - opBuffer.ops[opBuffer.opCount - 1].intCount;
            intArgs[argIndex] = i;
            // writtenPosition moves only when an advance was actually written.
            this.writtenPosition = position;
        }
    }

    public final void remove(int i, int i2) {
        int i3 = 1;
        // A count of zero or less is ignored, and a negative index is reported through
        // RuntimeChecks.fail.
        if (i2 <= 0) {
            return;
        }
        if (i < 0) {
            i3 = 0;
        }
        if (i3 == 0) {
            RuntimeChecks.fail("Invalid remove index " + i);
        }
        int i4 = this.removeFrom;
        // A remove at the same index as the pending one extends it, so remove(3, 2) followed by
        // remove(3, 1) becomes one remove of 3 items at index 3.
        if (i4 == i) {
            this.moveCount += i2;
            return;
        }
        // Any other remove, or one that follows a pending move, flushes that batch first and then
        // starts a new one.
        flushMoves();
        this.removeFrom = i;
        this.moveCount = i2;
    }
}
