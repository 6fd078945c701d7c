/*
 * Immutable record of a pending consent change: status, timestamp, user id and an optional consent
 * value. status and userId must not be null, because the getClass calls throw
 * NullPointerException, while consentString may be null. withConsentString makes a copy with only
 * the consent value replaced. equals and hashCode compare all four fields, so the type works as a
 * map key or set member.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingConsentUpdate {
    public final ConsentStatusValue consentString;
    public final String status;
    public final long timestamp;
    public final String userId;

    public PendingConsentUpdate(String status, long timestamp, String userId,
                                ConsentStatusValue consentString) {
        // These getClass calls exist only to throw NullPointerException early for a null status or
        // userId.
        status.getClass();
        userId.getClass();
        this.status = status;
        this.timestamp = timestamp;
        this.userId = userId;
        this.consentString = consentString;
    }

    /**
     * The original is left as it is; the null checks run again on the copied fields before
     * construction.
     */
    public static PendingConsentUpdate withConsentString(PendingConsentUpdate consentUpdate,
                                                         ConsentStatusValue str) {

        String status = consentUpdate.status;
        long ts = consentUpdate.timestamp;
        String userId = consentUpdate.userId;
        status.getClass();
        userId.getClass();
        return new PendingConsentUpdate(status, ts, userId, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingConsentUpdate)) {
            return false;
        }
        PendingConsentUpdate consentUpdate = (PendingConsentUpdate) obj;
        // Intrinsics.areEqual treats two nulls as equal, which matters only for consentString
        // since the other strings are non-null.
        if (!Intrinsics.areEqual(this.status, consentUpdate.status)) {
            return false;
        }
        if (this.timestamp != consentUpdate.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, consentUpdate.userId)) {
            return false;
        }
        ConsentStatusValue consentStatusValue = this.consentString;
        ConsentStatusValue otherConsent = consentUpdate.consentString;
        if (!Intrinsics.areEqual(consentStatusValue, otherConsent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode();
        // The hash starts from status times 31, then mixes in timestamp and userId through two
        // helpers, each given 31.
        int f = StringFormatter.mixHash(MathUtil.mixHash(hashCode * 31, 31,
                this.timestamp), 31, this.userId);
        ConsentStatusValue consentStatus = this.consentString;
        // A null consentString adds 0, the same as its absence in equals.
        int hashCode2 = f + (consentStatus == null ? 0 : consentStatus.hashCode());
        return hashCode2;
    }

    @Override
    public final String toString() {
        long timestamp = this.timestamp;
        // The builder gets the timestamp and the leading text up to ", timestamp="; the other
        // fields are appended after it in declaration order.
        StringBuilder n = Messages.builderOf(timestamp, "PendingConsentUpdate(status=",
                this.status, ", timestamp=");
        n.append(", userId=");
        n.append(this.userId);
        n.append(", consentString=");
        n.append(this.consentString);
        n.append(")");
        return n.toString();
    }
}
