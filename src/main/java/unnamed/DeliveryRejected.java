/*
 * Immutable event that carries a pending consent update, a time value and a user id, and exposes
 * the time and user id through the DeliveryEvent getters. equals and hashCode both use all three
 * fields, so two instances with the same values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryRejected implements DeliveryEvent {
    public final PendingConsentUpdate entry;
    public final long at;
    public final String userId;
    public DeliveryRejected(PendingConsentUpdate entry, long at, String userId) {
        this.entry = entry;
        this.at = at;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true; otherwise only another DeliveryRejected can match.
        if (this != other) {
            if (other instanceof DeliveryRejected) {
                DeliveryRejected that = (DeliveryRejected)other;
                // The entry uses a null-tolerant comparison, the time is compared by value and the
                // user id by string equality; any mismatch falls through to false.
                if (Intrinsics.areEqual(entry, that.entry) && this.at == that.at && this.userId.equals(that.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final long getAt() {
        return this.at;
    }

    @Override
    public final String getUserId() {
        return this.userId;
    }

    @Override
    public final int hashCode() {
        PendingConsentUpdate entry = this.entry;
        int userIdHash = this.userId.hashCode();
        // The entry hash is scaled by 31 and combined with the time, and then the user id hash is
        // added on top.
        return userIdHash + MathUtil.combine(entry.hashCode() * 31, 31, this.at);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("DeliveryRejected(entry=")).append(this.entry);
        builder.append(", at=");
        builder.append(this.at);
        return LogUtils.concat(", userId=", this.userId, builder, ")");
    }
}
