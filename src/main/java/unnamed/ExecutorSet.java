/*
 * Bundles an ExecutorHolder with a Scheduler and two DispatcherWrapper instances. The two wrappers
 * differ only in the byte tag given to each constructor: 0 for the default one and 1 for the io
 * one.
 */
package unnamed;

public final class ExecutorSet {
    public final ExecutorHolder executor;
    public final Scheduler scheduler;
    public final DispatcherWrapper defaultDispatcher;
    public final DispatcherWrapper ioDispatcher;

    public ExecutorSet(ExecutorHolder executorHolder) {
        this.executor = executorHolder;
        this.scheduler = new Scheduler((byte) 1);
        this.defaultDispatcher = new DispatcherWrapper((byte) 0);
        this.ioDispatcher = new DispatcherWrapper((byte) 1);
    }
}
