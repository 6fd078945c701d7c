/*
 * Value key built from a unit id, two config sources, a width and a height, where two keys with
 * the same five values are equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class PlacementKey {

    public final String unitId;
    public final int width;
    public final AdConfigSource2 primaryConfig;
    public final int height;
    public final AdConfigSource2 secondaryConfig;

    public PlacementKey(String adSourceId, AdConfigSource2 format, AdConfigSource2 config, int width, int height) {
        // At least one dimension must be zero, so a key carries a width, a height or neither,
        // never both.
        Preconditions2.checkArgument(width == 0 || height == 0);
        // An empty or null unit id fails the assertion, and the throw null after it stops
        // construction even if fail() returns.
        if (TextUtils.isEmpty(adSourceId)) {
            Assertions.fail();
            throw null;
        }
        this.unitId = adSourceId;
        format.getClass();
        this.primaryConfig = format;
        config.getClass();
        this.secondaryConfig = config;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class clazz = obj.getClass();
                if (PlacementKey.class == clazz) {
                    PlacementKey key = (PlacementKey) obj;

                    int width = this.width;
                    int otherWidth = key.width;

                    if (width == otherWidth && this.height == key.height && this.unitId.equals(key.unitId) && this.primaryConfig.equals(key.primaryConfig) && this.secondaryConfig.equals(key.secondaryConfig)) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Width and height are folded in first: width 0 and height 50 give ((527 + 0) * 31 + 50) *
        // 31 = 507997 before the unit id and both config hashes are mixed in.
        int hash_code = StringFormatter.combineHash(((527 + width) * 31 + height) * 31, 31, unitId);
        int format_hash = (primaryConfig.hashCode() + hash_code) * 31;
        return secondaryConfig.hashCode() + format_hash;
    }
}
