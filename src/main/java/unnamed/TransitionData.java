/*
 * Value object holding an optional fade and change-size effect, a hold flag and a map of further
 * effects, with equals, hashCode and toString built over all four. The slide, scale and veil
 * positions are always null and appear only in toString and in the hash multipliers.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeEffect fade;
    public final ChangeSizeEffect changeSize;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(FadeEffect fade, ChangeSizeEffect changeSize, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    // Bits of mask mark arguments that fall back to their defaults.
    public TransitionData(FadeEffect fade, ChangeSizeEffect changeSize, LinkedHashMap effectsMap, int mask) {
        // For example, mask 37 (1 | 4 | 32) gives a null fade, a null changeSize and hold false.
        // hold is true only while bit 32 is clear, and bit 64 swaps in EmptyMaps.EMPTY for the
        // map.
        this((mask & 1) != 0 ? null : fade, (mask & 4) != 0 ? null : changeSize, (mask & 32) == 0, (mask & 64) != 0 ? EmptyMaps.EMPTY : effectsMap);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when fade, changeSize, hold and effectsMap all match; the fixed null positions
        // need no check.
        boolean equal = true;
        if (this != other) {
            if (other instanceof TransitionData) {
                TransitionData that = (TransitionData) other;
                if (ObjectChecks.equal(this.fade, that.fade)) {
                    if (ObjectChecks.equal(this.changeSize, that.changeSize)) {
                        if (this.hold == that.hold) {
                            if (ObjectChecks.equal(this.effectsMap, that.effectsMap)) {
                                return equal;
                            }
                        }
                    }
                }
            }

            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        FadeEffect fade = this.fade;
        // The always-null slide, scale and veil slots contribute only their 31 multipliers.
        int result = (fade == null ? 0 : fade.hashCode()) * 961;
        ChangeSizeEffect changeSize = this.changeSize;
        // changeSize is added and the sum is multiplied by 29791, which is 31 cubed, before hold
        // is combined. A null effectsMap makes hashCode throw NullPointerException.
        int combined = LogUtils2.hashCombineBoolean((result + (changeSize != null ? changeSize.hashCode() : 0)) * 29791, 31, this.hold);
        return this.effectsMap.hashCode() + combined;
    }

    @Override
    public final String toString() {
        FadeEffect fade = this.fade;
        ChangeSizeEffect changeSize = this.changeSize;
        boolean hold = this.hold;
        Map effectsMap = this.effectsMap;
        StringBuilder builder = new StringBuilder();
        builder.append("TransitionData(fade=")
                .append(fade)
                .append(", slide=")
                .append((Object) null)
                .append(", changeSize=")
                .append(changeSize)
                .append(", scale=")
                .append((Object) null)
                .append(", veil=")
                .append((Object) null)
                .append(", hold=")
                .append(hold)
                .append(", effectsMap=")
                .append(effectsMap)
                .append(")");
        return builder.toString();
    }
}
