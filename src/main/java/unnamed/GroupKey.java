/*
 * Identifies a group by a non-null key string; equality and hashing use only the key, and the
 * group id is the key with a fixed prefix.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GroupKey implements GroupIdProvider {

    public final String key;
    public final String groupId;

    public GroupKey(String key) {
        this.key = Objects.requireNonNull(key);
        // Computed once here, so key "ads" gives groupId "Plc-Group-ads".
        this.groupId = "Plc-Group-" + key;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupKey)) return false;
        GroupKey cacheKey = (GroupKey) o;
        // groupId is derived from key alone, so comparing keys is enough.
        return Intrinsics.areEqual(key, cacheKey.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.concat("Group(key=", key, ")");
    }
}
