package unnamed;

import java.util.Objects;

/**
 * List iterator over a trie of 32-wide nodes; {@code path} holds the node at each level
 * on the way to the current leaf.
 */
public final class PersistentVectorIterator extends PositionedIterator {
    public int height;
    public Object[] path;
    public boolean atEnd;

    public PersistentVectorIterator(int index, int totalSize, int levels, Object[] root) {
        super(index, totalSize);
        height = levels;
        path = new Object[levels];
        atEnd = index == totalSize;
        path[0] = root;
        // At the end the path is aligned to the last element, so previous() can read it without
        // realigning.
        alignPath(index - (atEnd ? 1 : 0), 1);
    }

    public final Object currentValue() {
        // Low five bits pick the slot in the leaf, e.g. index 37 reads slot 5.
        int slot = index & 0x1f;
        Object[] value = (Object[]) path[height - 1];
        Objects.requireNonNull(value);
        return value[slot];
    }

    // Rebuilds the path from the given level down to the leaf for the given index.
    public final void alignPath(int index, int level) {
        // Each lower level consumes the next five index bits.
        int rightShift = (height - level) * 5;
        for (; level < height; ++level) {
            Object image = path[level - 1];
            Objects.requireNonNull(image);
            path[level] = ((Object[]) image)[IndexBits.segment(index, rightShift)];
            rightShift -= 5;
        }
    }

    // Re-aligns the levels whose trailing index segments all equal mask (0 after moving forward, 31 after moving back).
    public final void shiftPath(int mask) {
        int rightShift = 0;
        while (IndexBits.segment(index, rightShift) == mask) {
            rightShift += 5;
        }
        if (rightShift > 0) {
            // Rebuilds only the levels whose segment wrapped, e.g. moving forward onto 32 rebuilds
            // just the leaf.
            alignPath(index, height - 1 - rightShift / 5 + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object current = currentValue();
            index++;
            // On reaching the end the path stays on the last leaf, matching the constructor's end
            // state.
            if (index == size) {
                atEnd = true;
            } else {
                shiftPath(0);
            }
            return current;
        } else {
            NoSuchElementHelper.fail();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            index--;
            if (atEnd) {
                atEnd = false;
                return currentValue();
            } else {
                shiftPath(31);
                return currentValue();
            }
        } else {
            NoSuchElementHelper.fail();
            return null;
        }
    }
}
