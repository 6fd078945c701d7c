/*
 * Stateless value with a shared instance; any two CancelByTimeout objects are equal and share one
 * fixed hash code, so separately created ones still match.
 */
package unnamed;

public final class CancelByTimeout extends ResultKt {

    public static final CancelByTimeout instance = new CancelByTimeout();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelByTimeout)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return 1140107297;
    }

    public final String toString() {
        return "CancelByTimeout";
    }
}
