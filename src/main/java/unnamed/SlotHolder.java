/*
 * Abstract holder of inset values by type. assignSlots fills a ten-entry array indexed by
 * AdHelper.typeToIndex of each type bit, and dispatchSlots later reports the stored values to the
 * subclass hooks. The first two slots are merged with Insets2.union, each falling back to the
 * parent's insets when unset, and delivered to onSlotChanged. The slots for bits 16, 32 and 64
 * reach their hooks only when set, and dispatchSlots does nothing before the first assignSlots.
 */
package unnamed;

public abstract class SlotHolder {
    public final WindowInsetsCompat parent;
    public Insets2[] slots;

    public SlotHolder() {
        // The default parent is a new WindowInsetsCompat built from a null source.
        this(new WindowInsetsCompat((WindowInsetsCompat) null));
    }

    public SlotHolder(WindowInsetsCompat parent) {
        this.parent = parent;
    }

    // Passes the stored insets to the handlers, falling back to the parent's insets for the first two slots
    public final void dispatchSlots() {
        Insets2 insetsA;
        Insets2 insetsB;
        Insets2 combined;
        Insets2[] insetsArr = this.slots;
        if (insetsArr != null) {
            insetsA = insetsArr[0];
            insetsB = insetsArr[1];
            if (insetsB == null) {
                insetsB = this.parent.a.g(2);
            }
            if (insetsA == null) {
                insetsA = this.parent.a.g(1);
            }
            combined = Insets2.union(insetsA, insetsB);
            onSlotChanged(combined);

            Insets2 top = insetsArr[AdHelper.typeToIndex(16)];
            if (top != null) {
                onSlotTop(top);
            }
            Insets2 bottom = insetsArr[AdHelper.typeToIndex(32)];
            if (bottom != null) {
                onSlotBottom(bottom);
            }
            Insets2 end = insetsArr[AdHelper.typeToIndex(64)];
            if (end != null) {
                onSlotEnd(end);
            }
        }
    }

    // Stores the insets at the index of every type bit set in the mask
    public void assignSlots(int typesMask, Insets2 insets) {
        if (this.slots == null) {
            // Created on the first assignment with ten entries, one for each bit from 1 to 512.
            this.slots = new Insets2[10];
        }
        // Tests the ten bits 1, 2, 4 up to 512. For mask 5 the same insets go to the slots of bits
        // 1 and 4. Bits above 512 are ignored, and a later call overwrites an earlier one for the
        // same bit.
        for (int flag = 1; flag <= 512; flag <<= 1) {
            if ((typesMask & flag) != 0) {
                Insets2[] assignments = this.slots;
                int index = AdHelper.typeToIndex(flag);
                assignments[index] = insets;
            }
        }
    }

    /**
     * Empty by default, so subclasses override only the hooks they need.
     */
    public void onSlotTop(Insets2 insets) {
    }

    public void onSlotBottom(Insets2 insets) {
    }

    public void onSlotEnd(Insets2 insets) {
    }

    public abstract WindowInsetsCompat getParent();

    public abstract void onSlotAdded(Insets2 insets);

    public abstract void onSlotChanged(Insets2 insets);
}
