/*
 * Single descriptor LIFTOFF for a mediation network, built with a name, no secondary value and the
 * id key "placementID". toString returns "LiftOff", not the name passed in.
 */
package unnamed;

public final class LiftoffAdapter extends MediationNetwork {
    public static final LiftoffAdapter LIFTOFF = new LiftoffAdapter("Liftoff Monetize", null, "placementID");

    @Override
    public final String toString() {
        return "LiftOff";
    }

    public LiftoffAdapter(String name, String secondary, String idKey) {
        super(name, secondary, idKey);
    }

    /**
     * Any two LiftoffAdapter instances are equal, whatever their constructor arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiftoffAdapter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns a constant, which matches equals treating all instances as equal.
        return 1183595279;
    }
}
