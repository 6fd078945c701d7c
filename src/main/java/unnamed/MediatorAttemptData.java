/*
 * Immutable record of one mediator attempt: ad type, impression listener, time delta, strategy
 * status, finalization reason and auction list. It provides field-by-field equality, a hash over
 * the same fields, and a readable string form.
 */
package unnamed;

import java.util.ArrayList;

public final class MediatorAttemptData {
    public final AdType adType;
    public final ArrayList auction;
    public final long delta;
    public final String finalizationReason;
    public final AdRequestListener impressionId;
    public final String strategyStatus;

    public MediatorAttemptData(AdType adType, AdRequestListener impressionId, long delta, String strategyStatus, String finalizationReason, ArrayList auction) {
        // Calling getClass throws NullPointerException for a null impressionId, so that argument
        // is rejected at construction; the other arguments are not checked.
        impressionId.getClass();
        this.adType = adType;
        this.impressionId = impressionId;
        this.delta = delta;
        this.strategyStatus = strategyStatus;
        this.finalizationReason = finalizationReason;
        this.auction = auction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediatorAttemptData)) {
            return false;
        }
        MediatorAttemptData other = (MediatorAttemptData) obj;
        // adType is compared by identity and impressionId null-safely, while strategyStatus,
        // finalizationReason and auction are compared with equals called on this object's values,
        // which therefore must not be null.
        if (this.adType == other.adType && Intrinsics.areEqual(this.impressionId, other.impressionId) && this.delta == other.delta && this.strategyStatus.equals(other.strategyStatus) && this.finalizationReason.equals(other.finalizationReason) && this.auction.equals(other.auction)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds adType, impressionId, delta, strategyStatus and finalizationReason in that order
        // with multiplier 31, then adds the auction hash. It covers the same fields equals
        // compares, so equal objects hash alike.
        return this.auction.hashCode() + StringFormatter.appendHash(StringFormatter.appendHash(MathUtil.appendHash((this.impressionId.hashCode() + (this.adType.hashCode() * 31)) * 31, 31, this.delta), 31, this.strategyStatus), 31, this.finalizationReason);
    }

    @Override
    public final String toString() {
        return "MediatorAttemptData(adType=" + this.adType + ", impressionId=" + this.impressionId + ", delta=" + this.delta + ", strategyStatus=" + this.strategyStatus + ", finalizationReason=" + this.finalizationReason + ", auction=" + this.auction + ")";
    }
}
