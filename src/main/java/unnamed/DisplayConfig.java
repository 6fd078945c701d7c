/*
 * Immutable display settings layered on SelectionParameters: seven allow flags plus a sparse array
 * of per-key maps and a sparse boolean array, all taken from a DisplayConfigBuilder. toBuilder
 * converts back to a builder, and DEFAULT is what an untouched builder produces. equals compares
 * the flags, then the boolean array by key set, then the extras map by map. hashCode uses only the
 * superclass hash and the flags.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DisplayConfig extends SelectionParameters {

    public final boolean allowVideo;
    public final boolean allowAudio;
    public final boolean allowMraid;
    public final boolean allowClick;
    public final boolean allowSkip;
    public final boolean allowCloseButton;
    public final boolean allowFullscreen;
    public final SparseArray extras;
    public final SparseBooleanArray featureFlags;
    public static final DisplayConfig DEFAULT = new DisplayConfig(new DisplayConfigBuilder());

    public DisplayConfig(DisplayConfigBuilder builder) {
        super(builder);
        this.allowVideo = builder.allowVideo;
        this.allowAudio = builder.allowAudio;
        this.allowMraid = builder.allowMraid;
        this.allowClick = builder.allowClick;
        this.allowSkip = builder.allowSkip;
        this.allowCloseButton = builder.allowCloseButton;
        this.allowFullscreen = builder.allowFullscreen;
        // The builder's arrays are stored by reference.
        this.extras = builder.extras;
        this.featureFlags = builder.featureFlags;
    }

    @Override
    public final SelectionParametersBuilder toBuilder() {
        return new DisplayConfigBuilder(this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DisplayConfig displayConfig = (DisplayConfig) obj;
        if (super.equals(displayConfig) && this.allowVideo == displayConfig.allowVideo && this.allowAudio == displayConfig.allowAudio && this.allowMraid == displayConfig.allowMraid && this.allowClick == displayConfig.allowClick && this.allowSkip == displayConfig.allowSkip && this.allowCloseButton == displayConfig.allowCloseButton && this.allowFullscreen == displayConfig.allowFullscreen) {
            SparseBooleanArray otherFlags = displayConfig.featureFlags;
            SparseBooleanArray ownFlags = this.featureFlags;
            // Only keys are compared for the boolean flags: both sides must hold the same number
            // of keys, and every own key must exist in the other.
            int size = ownFlags.size();
            if (otherFlags.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (otherFlags.indexOfKey(ownFlags.keyAt(i)) < 0) {
                    return false;
                }
            }
            SparseArray otherExtras = displayConfig.extras;
            SparseArray ownExtras = this.extras;
            int size2 = ownExtras.size();
            if (otherExtras.size() != size2) {
                return false;
            }
            // Each extras key must exist on both sides, and the two maps under it must have the
            // same size and equal values per key.
            for (int i = 0; i < size2; i++) {
                int indexOfKey = otherExtras.indexOfKey(ownExtras.keyAt(i));
                if (indexOfKey < 0) {
                    return false;
                }
                // Values are cast to Map and keys to GroupKey, so any other type here throws
                // ClassCastException.
                Map map = (Map) ownExtras.valueAt(i);
                Map otherMap = (Map) otherExtras.valueAt(indexOfKey);
                int size3 = map.size();
                if (otherMap.size() != size3) {
                    return false;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    GroupKey key = (GroupKey) entry.getKey();
                    if (!(otherMap.containsKey(key) && Objects.equals(entry.getValue(), otherMap.get(key)))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Leaves out extras and featureFlags; equal configs already agree on the superclass state
        // and the flags, so equal objects still hash alike.
        return ((((((((super.hashCode() + 31) * 31 + (this.allowVideo ? 1 : 0)) * 961 + (this.allowAudio ? 1 : 0)) * 961
                + (this.allowMraid ? 1 : 0)) * 28629151 + (this.allowClick ? 1 : 0)) * 31 + (this.allowSkip ? 1 : 0)) * 31
                + (this.allowCloseButton ? 1 : 0)) * 961 + (this.allowFullscreen ? 1 : 0)) * 31;
    }

    static {
        // Builds keys for the consecutive values 1000 to 1018: three groups of five, then four
        // single keys.
        CommonUtils.keysOf(1000, 1001, 1002, 1003, 1004);
        CommonUtils.keysOf(1005, 1006, 1007, 1008, 1009);
        CommonUtils.keysOf(1010, 1011, 1012, 1013, 1014);
        KeyUtils.keyOf(1015);
        KeyUtils.keyOf(1016);
        KeyUtils.keyOf(1017);
        KeyUtils.keyOf(1018);
    }
}
