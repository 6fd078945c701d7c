package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a frame identified by a group key and an optional offset. The sourceInfo argument
 * is not stored. equals and hashCode use the key and the offset, and toString always prints
 * sourceInfo as null.
 */
public final class GroupSourceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public GroupSourceFrame(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupSourceFrame)) {
            return false;
        }
        GroupSourceFrame that = (GroupSourceFrame)other;
        return this.groupKey == that.groupKey 
            && Intrinsics.areEqual(null, null) 
            && Intrinsics.areEqual(this.groupOffset, that.groupOffset);
    }

    @Override
    public final int hashCode() {
        int keyHash = Integer.hashCode(groupKey);
        int sourceInfoHash = 0;
        int offsetHash = (groupOffset != null) ? groupOffset.hashCode() : 0;
        // Example: groupKey 7 and offset 3 give (7*31 + 0)*31 + 3 = 6730; a null offset
        // contributes 0.
        return (keyHash * 31 + sourceInfoHash) * 31 + offsetHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ComposeStackTraceFrame(groupKey=");
        sb.append(this.groupKey);
        sb.append(", sourceInfo=");
        sb.append((String)null);
        sb.append(", groupOffset=");
        // appendTail adds the offset and the closing ")" to the builder and returns the finished
        // string.
        return MathUtil.appendTail(sb, this.groupOffset, ")");
    }
}
