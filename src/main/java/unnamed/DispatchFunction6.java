/*
 * One-argument function that sends a StatementPreparer with the stored DispatchRequest to one of
 * three members of an ExecutorSet, chosen by kind: 0 uses defaultDispatcher, 1 uses
 * scheduler.schedule, and any other value uses ioDispatcher.
 */
package unnamed;

public final class DispatchFunction6
implements ValueTransform {
    public final byte kind;
    public final DispatchRequest request;
    public final ExecutorSet service;

    public DispatchFunction6(ExecutorSet service, DispatchRequest uri, byte by) {
        this.kind = by;
        this.service = service;
        this.request = uri;
    }

    @Override
    public final Object invoke(Object pack) {
        switch (this.kind) {
            default: {
                pack = (StatementPreparer)pack;
                // getClass() only forces a NullPointerException when the argument is null; each
                // branch does the same.
                pack.getClass();
                return this.service.ioDispatcher.dispatch((StatementPreparer)pack, this.request);
            }
            case 1: {
                pack = (StatementPreparer)pack;
                pack.getClass();
                return this.service.scheduler.schedule((StatementPreparer)pack, this.request);
            }
            case 0:
        }
        pack = (StatementPreparer)pack;
        pack.getClass();
        return this.service.defaultDispatcher.dispatch((StatementPreparer)pack, this.request);
    }
}
