/*
 * Tree node whose leaves hold typed payloads and whose containers hold child nodes of the same
 * class, together with a timestamp. Lookups scan linearly in insertion order and return the first
 * item of a given type, or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutNode2 extends BoxBase {
    public final ArrayList containers;
    public final ArrayList leaves;
    public final long timestamp;

    public LayoutNode2(int i, long j) {
        super((byte) 1, i);
        this.timestamp = j;
        this.leaves = new ArrayList(); // leaf
        this.containers = new ArrayList();
    }

    /**
     * Returns the first child container whose type equals i, or null when there is none; later
     * duplicates of the same type are never returned.
     */
    public final LayoutNode2 findContainer(int i) {
        ArrayList containers = this.containers;
        int size = containers.size();
        for (int index = 0; index < size; index++) {
            LayoutNode2 container = (LayoutNode2) containers.get(index);
            if (container.type == i) {
                return container;
            }
        }
        return null;
    }

    /**
     * Returns the first leaf whose type equals i, or null when there is none.
     */
    public final TypedPayload findLeaf(int i) {
        ArrayList leaves = this.leaves;
        int size = leaves.size();
        for (int index = 0; index < size; index++) {
            TypedPayload leaf = (TypedPayload) leaves.get(index);
            if (leaf.type == i) {
                return leaf;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return BoxBase.typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
