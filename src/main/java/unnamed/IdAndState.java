/*
 * Mutable pair of a string id and an integer state with value equality. toString shows the state
 * through LogUtils2.workStateName.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public int state;

    public final boolean equals(Object obj) {
        IdAndState other;
        if (this != obj) {
            if (obj instanceof IdAndState) {
                other = (IdAndState) obj;
                // areEqual tolerates null ids, so equals works with a null id, but hashCode below
                // calls id.hashCode and would throw.
                if (Intrinsics.areEqual(this.id, other.id) && this.state == other.state) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as 31 * id hash + LogUtils.hash(state). Equal pairs produce equal results,
        // matching equals.
        return (((this.id.hashCode() * 31) + LogUtils.hash(this.state)));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("IdAndState(id=");
        builder.append(this.id);
        builder.append(", state=");
        builder.append(LogUtils2.workStateName(this.state));
        builder.append(")");
        return builder.toString();
    }
}
