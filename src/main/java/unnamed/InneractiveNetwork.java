/*
 * Singleton network key with spotId as its placement key name and no app key name. Every instance
 * equals every other and all share one constant hash code, so equality ignores the constructor
 * arguments.
 */
package unnamed;

public final class InneractiveNetwork extends NetworkKey {
    public static final InneractiveNetwork INSTANCE = new InneractiveNetwork("DT Exchange", null, "spotId");

    public InneractiveNetwork(String name, String appKeyName, String placementKeyName) {
        super(name, appKeyName, placementKeyName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InneractiveNetwork)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 645594119;
    }

    @Override
    public final String toString() {
        return "Inneractive";
    }
}
