/*
 * Iterates linked entries from a start entry up to and including an end entry, stepping by next
 * when direction is 0 and by previous otherwise. lastNode is the cursor and nextNode is the end
 * bound, and removal callbacks keep both usable while iteration is in progress.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalListener implements Iterator<ListEntry> {
    public final byte direction;
    public ListEntry nextNode;
    public ListEntry lastNode;

    public NodeIterator(ListEntry start, ListEntry end, byte dir) {
        direction = dir;
        nextNode = end;
        lastNode = start;
    }

    // Keeps both iteration bounds valid when an entry is removed.
    @Override
    public final void onRemoved(ListEntry node) {
        var next = nextNode;
        if (next == node && node == lastNode) {
            lastNode = nextNode = null;
            next = null;
        }
        // A removed end bound moves one step back toward the start; for example, removing C from
        // A,B,C while going forward makes B the end.
        if (next == node) {
            switch (direction) {
                case 0:
                    next = next.previous;
                    break;
                default:
                    next = next.next;
                    break;
            }
            nextNode = next;
        }
        if (lastNode == node) {
            // A removed cursor steps on through the removed node's own link, unless it was already
            // the end bound.
            lastNode = (lastNode != next && next != null) ? stepFrom(lastNode) : null;
        }
    }

    public final ListEntry stepFrom(ListEntry node) {
        switch (direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public boolean hasNext() {
        return lastNode != null;
    }

    @Override
    public ListEntry next() {
        ListEntry node = lastNode;
        var next = nextNode;
        lastNode = (node != next && next != null) ? stepFrom(node) : null;
        return node;
    }
}
