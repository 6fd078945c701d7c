/*
 * Holds an AdResponse with an int count and a long start timestamp in final public fields, and
 * gives the three value semantics: equals, hashCode and toString all read the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdReuseResult
{
    public final AdResponse ad;
    public final int count;
    public final long startTimestamp;
    
    public AdReuseResult(final AdResponse ad, final int count, final long startTimestamp) {
        this.ad = ad;
        this.count = count;
        this.startTimestamp = startTimestamp;
    }
    
    /**
     * ad is compared through Intrinsics.areEqual; count and startTimestamp are compared by value.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AdReuseResult) {
            final AdReuseResult adReuseResult = (AdReuseResult)o;
            if (Intrinsics.areEqual(this.ad, adReuseResult.ad) && this.count == adReuseResult.count
                    && this.startTimestamp == adReuseResult.startTimestamp) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Reads the same three fields that equals compares, so objects equal under equals hash
        // alike. ad.hashCode() is called directly, so ad must be non-null when hashing.
        return MathUtil.mixLong(StringFormatter.mixInt(this.count, this.ad.hashCode() * 31, 31), 29791, this.startTimestamp);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AdReuseResult(ad=");
        sb.append(this.ad);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", startTimestamp=");
        // The last three entries in the text are fixed literals that always print as null, since
        // this class has no such fields.
        return StringBuilderUtil.appendAndBuild(this.startTimestamp, ", customDelta=null, waterfallInfo=null, customFloorData=null)", sb);
    }
}
