/*
 * A flow collector that wraps one of three targets, chosen by kind. Kind 0 forwards each
 * PainterState to AsyncImagePainter.updateState, and kind 1 hands the value to a BinaryInvoker.
 * Any other kind stores the value into an AtomicReference. equals and hashCode go through
 * getFunctionDelegate, so two wrappers compare by the function they stand for, not by identity.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingFunction implements FlowCollector, FunctionDelegateHolder {
    /**
     * Fixed at construction; every method switches on it, and the runtime type of target must
     * match the kind or the casts below throw ClassCastException.
     */
    public final byte kind;
    public final Object target;

    /**
     * Builds the kind 1 wrapper. equals, hashCode and getFunctionDelegate cast the invoker to
     * ExoListenerBase, so it must also be one.
     */
    public DelegatingFunction(BinaryInvoker binaryInvoker) {
        this.kind = 1;
        binaryInvoker.getClass();
        this.target = binaryInvoker;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {

        // Kinds 0 and 2 finish at once and return Unit.INSTANCE, whereas kind 1 returns whatever
        // the invoker returns.
        Object NOTHING = Unit.INSTANCE;

        switch (kind) {
            case 0:
                PainterState param = (PainterState) obj;
                AsyncImagePainter painter = (AsyncImagePainter) target;
                painter.updateState(param);
                return NOTHING;
            case 1:
                return ((BinaryInvoker) target).invoke(obj, continuation);
            default:
                HolderValue element = (HolderValue) obj;
                AtomicReference<Object> holder = (AtomicReference<Object>) target;
                holder.set(element);
                return NOTHING;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:

                // The other object counts as equal only if it is both a FlowCollector and a
                // FunctionDelegateHolder with an equal delegate.
                if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionDelegateHolder)) {
                    return false;
                }

                return getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
            case 1:

                if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionDelegateHolder)) {
                    return false;
                }

                // For kind 1 the target itself is the delegate, so it is compared directly and
                // null-safely with the other side's delegate.
                return Intrinsics.areEqual(
                        (ExoListenerBase) target,
                        ((FunctionDelegateHolder) obj).getFunctionDelegate()
                );
            default:

                if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionDelegateHolder)) {
                    return false;
                }

                return getFunctionDelegate().equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
    }

    @Override
    public final ExoListenerBase getFunctionDelegate() {

        switch (kind) {
            case 0:
                AsyncImagePainter painter = (AsyncImagePainter) target;
                // A new MethodReference is built on each call, so equality and hashing for kinds 0
                // and 2 rely on MethodReference.equals and hashCode rather than on identity.
                return new MethodReference(2, painter, AsyncImagePainter.class, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
            case 1:
                return (ExoListenerBase) target;
            default:
                AtomicReference<Object> holder = (AtomicReference<Object>) target;
                return new MethodReference(2, holder, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
        }
    }

    /**
     * Hashes the same value that equals compares, which keeps the two consistent for every kind.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return ((ExoListenerBase) target).hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    /**
     * General constructor for kinds 0 and 2. The kind is not checked, so any value other than 0 or
     * 1 takes the AtomicReference path.
     */
    public DelegatingFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
