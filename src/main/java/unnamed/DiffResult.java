/*
 * Turns a list of matching diagonals between an old and a new list into per-item statuses, then
 * replays them as remove, insert, move and change events. The constructor fills oldItemStatuses
 * and newItemStatuses from the diagonals. Because detectMoves is true, it then pairs leftover
 * removals with leftover insertions as moves. dispatchUpdates walks the diagonals from last to
 * first, uses b() to pair each moved item with its postponed other half, and sends every event
 * through a BatchingListUpdateCallback. The diagonals list and both arrays are the caller's
 * objects and are changed in place.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffResult {
    public final DiffCallback callback;
    public final int[] newItemStatuses;
    public final int newListSize;
    public final int[] oldItemStatuses;
    public final int oldListSize;
    public final ArrayList<DiffSnake> diagonals;
    /**
     * Always true, so the move search in the constructor always runs.
     */
    public final boolean detectMoves = true;

    // Status layout: position in the other list << 4 | flag
    // (1 unchanged, 2 changed, 4 moved and changed, 8 moved and unchanged).
    public DiffResult(DiffCallback diffCallback, ArrayList<DiffSnake> snakes,
                      int[] oldStatuses, int[] newStatuses) {
        this.diagonals = snakes;
        this.oldItemStatuses = oldStatuses;
        this.newItemStatuses = newStatuses;
        // Both arrays are zeroed first because 0 means unmatched: removed in the old list,
        // inserted in the new one. They must be at least as long as the list sizes, or the index
        // writes below throw.
        Arrays.fill(this.oldItemStatuses, 0);
        Arrays.fill(this.newItemStatuses, 0);
        this.callback = diffCallback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        DiffSnake first = diagonals.isEmpty() ? null : snakes.get(0);
        // A zero-size diagonal at (0,0) is prepended unless one already starts there.
        // dispatchUpdates stops after index 0, so without it the items before the first real
        // diagonal would never be handled.
        if (first == null || first.x != 0 || first.y != 0) {
            snakes.add(0, new DiffSnake(0, 0, 0));
        }
        // The closing zero-size diagonal at (oldListSize, newListSize) turns the tail after the
        // last real diagonal into an ordinary gap for both loops.
        snakes.add(new DiffSnake(oldListSize, newListSize, 0));
        for (DiffSnake snake : snakes) {
            for (int offset = 0; offset < snake.size; offset++) {
                int oldPos = snake.x + offset;
                int newPos = snake.y + offset;
                // Every aligned pair gets flag 1 or 2 by content. For example, old 0 matched to
                // new 1 with equal contents stores 1<<4|1 = 17 in oldStatuses[0] and 0<<4|1 = 1 in
                // newStatuses[1].
                int flag = callback.areContentsTheSame(oldPos, newPos) ? 1 : 2;
                oldStatuses[oldPos] = (newPos << 4) | flag;
                newStatuses[newPos] = (oldPos << 4) | flag;
            }
        }
        if (this.detectMoves) {
            // The size is read after both extra diagonals were added, so the gap before the
            // closing one is scanned too.
            int size = this.diagonals.size();
            int oldPos = 0;
            for (int snakeIndex = 0; snakeIndex < size; snakeIndex++) {
                DiffSnake snake = snakes.get(snakeIndex);
                while (oldPos < snake.x) {
                    // Only old items still at 0 are removals that may be moves. For each one, new
                    // positions are scanned gap by gap, skipping every diagonal's range, and the
                    // first unmatched new item for which areItemsTheSame holds wins.
                    if (oldStatuses[oldPos] == 0) {
                        int searchSize = snakes.size();
                        int newPos = 0;
                        search:
                        for (int searchIndex = 0; searchIndex < searchSize; searchIndex++) {
                            DiffSnake candidate = snakes.get(searchIndex);
                            while (newPos < candidate.y) {
                                if (newStatuses[newPos] == 0 && callback.areItemsTheSame(oldPos, newPos)) {
                                    boolean areContentsTheSame = callback.areContentsTheSame(oldPos, newPos);
                                    // Flag 8 marks a move with equal contents, and 4 a move whose
                                    // contents changed. Example: old [A,B,C] to new [C,A,B] with
                                    // diagonal (0,1,2). Old 2 is unmatched and the scan hits new
                                    // 0, so oldStatuses[2] = 8 and newStatuses[0] = 2<<4|8 = 40.
                                    int flag = areContentsTheSame ? 8 : 4;
                                    oldStatuses[oldPos] = (newPos << 4) | flag;
                                    newStatuses[newPos] = (oldPos << 4) | flag;
                                    break search;
                                }
                                newPos++;
                            }
                            // Jumps past this diagonal's range, whose new items are already
                            // matched.
                            newPos = candidate.y + candidate.size;
                        }
                    }
                    oldPos++;
                }
                // Skips the diagonal's own old items before the next gap is scanned.
                oldPos = snake.x + snake.size;
            }
        }
    }

    /**
     * Finds and removes the first queued entry with this position and kind. It then shifts every
     * entry after it by one: down when removal is true, up when it is false. Returns null when
     * nothing matches, and in that case nothing is shifted.
     */
    public static PendingMove b(ArrayDeque<PendingMove> deque, int position, boolean removal) {
        PendingMove next;
        Iterator<PendingMove> it = deque.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (next.position == position && next.removal == removal) {
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PendingMove other = it.next();
            if (removal) {
                other.currentPosition--;
            } else {
                other.currentPosition++;
            }
        }
        return next;
    }

    /**
     * Diagonals are walked from last to first, so each event touches positions at or above the old
     * cursor and the indexes of earlier items stay valid. Within each gap, old items are handled
     * before new ones; then changed items inside the diagonal are reported.
     */
    public final void dispatchUpdates(ListUpdateCallback listUpdateCallback) {
        BatchingListUpdateCallback batchingListUpdateCallback;
        // A callback that already batches is used as is rather than wrapped a second time.
        if (listUpdateCallback instanceof BatchingListUpdateCallback) {
            batchingListUpdateCallback = (BatchingListUpdateCallback) listUpdateCallback;
        } else {
            batchingListUpdateCallback = new BatchingListUpdateCallback(listUpdateCallback);
        }
        ArrayDeque<PendingMove> postponed = new ArrayDeque<>();
        // currentListSize tracks the list size as the events issued so far leave it. Postponed
        // moves store offsets measured from its end.
        int currentListSize = this.oldListSize;
        int oldPos = this.oldListSize;
        int newPos = this.newListSize;
        int snakeIndex = this.diagonals.size() - 1;
        while (snakeIndex >= 0) {
            DiffSnake snake = diagonals.get(snakeIndex);
            int oldEnd = snake.x + snake.size;
            int newEnd = snake.y + snake.size;
            while (oldPos > oldEnd) {
                oldPos--;
                int status = oldItemStatuses[oldPos];
                // Mask 0xc tests flags 4 and 8, the moved cases. Any other old item in a gap is a
                // plain removal.
                if ((status & 0xc) != 0) {
                    int matchPos = status >> 4;
                    PendingMove move = b(postponed, matchPos, false);
                    if (move != null) {
                        // A queued insertion exists for the matching new position, so the item
                        // moves to that spot, with the stored offset converted back from the end.
                        // Flag 4 adds a change event at the target.
                        int target = currentListSize - move.currentPosition - 1;
                        batchingListUpdateCallback.onMoved(oldPos, target);
                        if ((status & 4) != 0) {
                            batchingListUpdateCallback.onChanged(target, 1, this.callback.getChangePayload(oldPos, matchPos));
                        }
                    } else {
                        // There is no partner yet, so the removal is queued with its offset from
                        // the end, currentListSize - oldPos - 1.
                        postponed.add(new PendingMove(oldPos, currentListSize - oldPos - 1, true));
                    }
                } else {
                    batchingListUpdateCallback.onRemoved(oldPos, 1);
                    currentListSize--;
                }
            }
            while (newPos > newEnd) {
                newPos--;
                int status = newItemStatuses[newPos];
                if ((status & 0xc) != 0) {
                    int matchPos = status >> 4;
                    PendingMove move = b(postponed, matchPos, true);
                    if (move == null) {
                        // An insertion waits with offset currentListSize - oldPos until its
                        // matching old item is reached.
                        postponed.add(new PendingMove(newPos, currentListSize - oldPos, false));
                    } else {
                        // Continuing the [A,B,C] to [C,A,B] example: old 2 was queued with offset
                        // 3 - 2 - 1 = 0. New 0 has status 40, so matchPos is 2, b() returns that
                        // removal, and onMoved(3 - 0 - 1, 0) = onMoved(2, 0) is issued.
                        batchingListUpdateCallback.onMoved(currentListSize - move.currentPosition - 1, oldPos);
                        if ((status & 4) != 0) {
                            batchingListUpdateCallback.onChanged(oldPos, 1, this.callback.getChangePayload(matchPos, newPos));
                        }
                    }
                } else {
                    // Because the walk runs backward, an inserted new item lands at the current
                    // old cursor.
                    batchingListUpdateCallback.onInserted(oldPos, 1);
                    currentListSize++;
                }
            }
            int oldIndex = snake.x;
            int newIndex = snake.y;
            for (int offset = 0; offset < snake.size; offset++) {
                // Mask 0xf keeps only the flag. Exactly 2 means matched in place with changed
                // contents; moved items already got their change event above.
                if ((this.oldItemStatuses[oldIndex] & 0xf) == 2) {
                    batchingListUpdateCallback.onChanged(oldIndex, 1, this.callback.getChangePayload(oldIndex, newIndex));
                }
                oldIndex++;
                newIndex++;
            }
            // The cursors move to the diagonal's start, which is the end of the next gap to
            // handle.
            int snakeStart = snake.x;
            snakeIndex--;
            newPos = snake.y;
            oldPos = snakeStart;
        }
        // Called once, after the last event has been issued.
        batchingListUpdateCallback.a();
    }
}
