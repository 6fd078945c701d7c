/*
 * Immutable value wrapper around a ProfilingTrigger, whose equality, hash and text form all derive
 * from that one trigger.
 */
package unnamed;

public final class ProfilingManagerInfo extends InfoBase {

    public final ProfilingTrigger profilingTrigger;

    public ProfilingManagerInfo(ProfilingTrigger profilingTrigger) {
        this.profilingTrigger = profilingTrigger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InfoBase) {
            // Only the wrapped triggers are compared, so two instances holding equal triggers are
            // equal.
            return this.profilingTrigger.equals(((ProfilingManagerInfo) ((InfoBase) obj)).profilingTrigger);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the trigger's hash with the constant 1000003, so instances that are equal by
        // equals also share a hash.
        return this.profilingTrigger.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProfilingManagerInfo{profilingTrigger=" + this.profilingTrigger + "}";
    }
}
