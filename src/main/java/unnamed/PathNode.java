/*
 * Trie node keyed by codepoint. insert walks the codepoints from i to i2 inclusive, creating child
 * nodes as needed, and stores the whole sequence on the node reached by its last codepoint. For
 * example, inserting a two-codepoint sequence with i 0 and i2 1 creates or reuses two nested
 * children and sets the value of the deeper one.
 */
package unnamed;

import android.util.SparseArray;

public final class PathNode {
    public final SparseArray children;
    public FlatbufferCodepoints value;

    public PathNode(int i) {
        this.children = new SparseArray(i);
    }

    public final void insert(FlatbufferCodepoints flatbufferCodepoints, int i, int i2) {
        int codepoint = flatbufferCodepoints.getCodepoint(i);
        SparseArray sparseArray = this.children;
        PathNode pathNode = (PathNode) sparseArray.get(codepoint);
        if (pathNode == null) {
            pathNode = new PathNode(1);
            sparseArray.put(flatbufferCodepoints.getCodepoint(i), pathNode);
        }
        // When i equals i2, this child is the end of the sequence; a second insert of the same
        // sequence overwrites its value.
        if (i2 > i) {
            pathNode.insert(flatbufferCodepoints, i + 1, i2);
        } else {
            pathNode.value = flatbufferCodepoints;
        }
    }
}
