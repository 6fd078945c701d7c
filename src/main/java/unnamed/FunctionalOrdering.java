/*
 * Orders two objects by passing each through keyFunction and comparing the results with the
 * wrapped ordering. keyFunction is always DefaultKeyFunction.INSTANCE here, so instances differ
 * only by ordering, and equals and hashCode use both fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zzgzg;

import java.io.Serializable;
import java.util.Objects;

public final class FunctionalOrdering extends zzgzg implements Serializable {
    public final zzgub keyFunction;
    public final zzgzg ordering;

    public FunctionalOrdering(zzgzg ordering) {
        super();
        this.keyFunction = DefaultKeyFunction.INSTANCE;
        this.ordering = ordering;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        return this.ordering.compare(this.keyFunction.apply(a), this.keyFunction.apply(b));
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FunctionalOrdering) {
            final FunctionalOrdering functionalOrdering = (FunctionalOrdering)o;
            return this.keyFunction.equals(functionalOrdering.keyFunction) && this.ordering.equals(functionalOrdering.ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.keyFunction, this.ordering);
    }

    @Override
    public final String toString() {
        final String value = this.ordering.toString();
        final String value2 = this.keyFunction.toString();
        // The capacity covers both strings, the 12 characters of ".onResultOf(" and the closing
        // ")"; ordering "natural" with key "f" yields "natural.onResultOf(f)".
        return StringUtil.concat(new StringBuilder(value.length() + 12 + value2.length() + 1), value, ".onResultOf(", value2, ")");
    }
}
