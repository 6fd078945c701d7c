/*
 * Singleton key named by the string int_last_arr_revenue. Any two instances are equal and share a
 * fixed hash code, so equality depends only on the type and not on the payload. toString always
 * gives InterLastArrRevenue.
 */
package unnamed;

public final class InterLastArrRevenueKey extends NamedEvent {

    public static final InterLastArrRevenueKey LAST_ARR_REVENUE = new InterLastArrRevenueKey("int_last_arr_revenue");

    public InterLastArrRevenueKey(String payload) {
        super(payload);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof InterLastArrRevenueKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 302117116;
    }

    @Override
    public final String toString() {
        return "InterLastArrRevenue";
    }
}
