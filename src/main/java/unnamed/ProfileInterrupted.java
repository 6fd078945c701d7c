/*
 * Wraps a PlacementConfig as a value object: equality compares the wrapped participant, hashCode
 * delegates to it, and toString prints it in data-class style.
 */
package unnamed;

public final class ProfileInterrupted extends AdapterBase {
    public final PlacementConfig participant;

    public ProfileInterrupted(PlacementConfig participant) {
        this.participant = participant;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ProfileInterrupted)) {
            return false;
        }
        // Identity, not equals(), decides equality here.
        return this.participant == ((ProfileInterrupted)other).participant;
    }

    @Override
    public final int hashCode() {
        return this.participant.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileInterrupted(participant=" + this.participant + ')';
    }
}
