/*
 * Value pairing a required user agent with a list of used dates. It has field-wise equals, a
 * hashCode built from both fields and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null user agent goes to NoSuchElementHelper.fail. If that returns, throw null raises
        // NullPointerException, so construction never completes.
        if (userAgent == null) {
            NoSuchElementHelper.fail("Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        // usedDates is not checked, but equals and hashCode dereference it, so a null list makes
        // them throw.
        this.usedDates = usedDates;
    }

    public final boolean equals(Object obj) {
        HeartBeatResult other;
        if (obj != this) {
            if ((obj instanceof HeartBeatResult) && this.userAgent.equals((other = (HeartBeatResult) obj).userAgent) && this.usedDates.equals(other.usedDates)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same 1000003 XOR-multiply step on userAgent, then XORs in the list hash.
        return (((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HeartBeatResult{userAgent=");
        builder.append(this.userAgent);
        builder.append(", usedDates=");
        builder.append(this.usedDates);
        builder.append("}");
        return builder.toString();
    }
}
