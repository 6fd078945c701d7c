/*
 * Singleton network key for the bidding variant, holding a display name and a placement key name
 * but no app key. Equality depends only on the type, so all instances are equal and share one
 * fixed hash code.
 */
package unnamed;

public final class LiftOffBidding extends NetworkKey {

    public static final LiftOffBidding LIFT_OFF_BIDDING = new LiftOffBidding("Liftoff Monetize (bidding)", null, "placementID");

    public LiftOffBidding(String name, String appKey, String placementKey) {
        super(name, appKey, placementKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiftOffBidding)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -608870036;
    }

    @Override
    public final String toString() {
        return "LiftOffBidding";
    }
}
