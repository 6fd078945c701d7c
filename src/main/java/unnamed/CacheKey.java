/*
 * Value key made of a string and two booleans, compared field by field and hashed over the same
 * three fields, so equal keys always hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final String key;
    public final boolean flag;
    public final boolean secondaryFlag;

    public CacheKey(String key, boolean flag, boolean secondaryFlag) {
        this.key = key;
        this.flag = flag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The class check rejects null and every other type; TextUtils.equals lets two null
            // keys compare equal.
            if (obj == null || obj.getClass() != CacheKey.class) {
                return false;
            }
            CacheKey other = (CacheKey) obj;
            if (!TextUtils.equals(this.key, other.key) || this.flag != other.flag || this.secondaryFlag != other.secondaryFlag) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each flag is
        // added after the running hash is multiplied by 31.
        return ((StringFormatter.hashCombine(31, 31, this.key) + (this.flag ? 1231 : 1237)) * 31) + (this.secondaryFlag ? 1231 : 1237);
    }
}
