/*
 * Default visitor operations that treat this node as one element: all tests it once, and fold
 * combines it once with the accumulator.
 */
package unnamed;

public interface InvocableVisitor extends VisitableChain {
    @Override
    default boolean all(ValueTransform valueTransform) {
        return ((Boolean) valueTransform.invoke(this)).booleanValue();
    }

    @Override
    default Object fold(Object obj, BinaryInvoker binaryInvoker) {
        return binaryInvoker.invoke(obj, this);
    }
}
