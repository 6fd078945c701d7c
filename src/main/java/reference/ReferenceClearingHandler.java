/*
 * Function1 that, when invoked, sets the holder's reference to null only if it still holds the
 * expected handle, so any newer value stays in place.
 */
package reference;

import runtime.Unit;

import jobs.Handle;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class ReferenceClearingHandler implements Function1 {
    public final ReferenceHolder holder;
    public final Handle expected;

    public ReferenceClearingHandler(ReferenceHolder holder, Handle expected) {
        this.holder = holder;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The loop ends once the swap succeeds or another value has replaced the handle, and the
        // throwable argument is ignored.
        AtomicReference reference = this.holder.reference;
        // Clear the slot only while it still holds this handle
        while (!reference.compareAndSet(this.expected, null) && reference.get() == this.expected) {
        }
        return Unit.INSTANCE;
    }
}
