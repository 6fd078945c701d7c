/*
 * Contract for a cancellable unit of work with a lifecycle: it can be started, cancelled with a
 * cause, joined through a Kotlin continuation, and queried for active, completed or cancelled
 * state. It can also be given handlers for completion, for cancelling and for attaching children.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job2 extends ContextElementType {
    public CancellationException getCancellationException();

    public ChildLink invokeOnCompletion(ChannelDispatcher dispatcher);

    public void cancel(CancellationException cancellationException);
    public Subscription attachHandler(ValueTransform childHandler);
    public Subscription invokeOnCancelling(boolean onCancelling, boolean invokeImmediately, ValueTransform handler);
    public ElementSource getChildren();
    public boolean isActive();
    public boolean isCompleted();
    public boolean isCancelled();
    public Object join(kotlin.coroutines.Continuation continuation2);
    public boolean start();
}
