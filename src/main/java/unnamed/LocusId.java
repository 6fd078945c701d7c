/*
 * Immutable, non-empty identifier string with value equality. toString shows only the length, not
 * the id. Example: id "abc" prints as "LocusIdCompat[3_chars]".
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class LocusId {
    public final String id;

    public LocusId(String id) {
        // TextUtils.isEmpty is true for both null and "", so either one is rejected.
        if (TextUtils.isEmpty(id)) {
            ErrorLog.throwIllegalArgument("id cannot be empty");
            throw null;
        }
        this.id = id;
        if (Build.VERSION.SDK_INT >= 29) {
            LocusIdApi29.create(id);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocusId.class != obj.getClass()) {
            return false;
        }
        String otherId = ((LocusId) obj).id;
        String str = this.id;
        if (str == null) {
            return otherId == null;
        }
        return str.equals(otherId);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Adds 31 to the id's hash. The null branch keeps this consistent with equals, which also
        // accepts a null id.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "LocusIdCompat[" + (this.id.length() + "_chars") + "]";
    }
}
