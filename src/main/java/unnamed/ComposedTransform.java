/*
 * Chains two transforms into one. A value is accepted only when both accept it, and apply passes
 * the first transform's output to the second with the same invoker.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposedTransform implements ChainableTransform {
    public final ChainableTransform first;
    public final ChainableTransform second;

    public ComposedTransform(ChainableTransform first, ChainableTransform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean accepts(ValueTransform rz) {
        return this.first.accepts(rz) && this.second.accepts(rz);
    }

    @Override
    public final Object apply(Object obj, BinaryInvoker f) {
        Object intermediate = this.first.apply(obj, f);
        return this.second.apply(intermediate, f);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ComposedTransform)) {
            return false;
        }
        ComposedTransform other = (ComposedTransform) obj;
        return this.first.equals(other.first) && Intrinsics.areEqual(this.second, other.second);
    }

    public final int hashCode() {
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    public final String toString() {
        // Renders the chain by applying it to a StringBuilder that starts with [, using
        // AppendAction with mode 11 as the invoker, then appends ].
        StringBuilder sb = (StringBuilder) apply(new StringBuilder("["), new AppendAction((byte) 11));
        sb.append("]");
        return sb.toString();
    }
}
