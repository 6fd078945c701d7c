/*
 * Flat-maps each upstream item into an inner source and merges what those sources emit into one
 * downstream observer. Mode 0 maps with a SourceMapperAdapter into an InnerSource watched by an
 * InnerSourceObserver, mode 1 with a ListenerAdapter2 into a SingleInnerSource watched by a
 * SingleInnerObserver; all other logic is identical. Inner observers live in arbiter so one
 * dispose reaches them all, and wip counts the upstream plus each started inner source. Delivery
 * goes through drain, which uses this object's own integer as a work counter so only one thread at
 * a time runs drainLoop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSubscriber
extends AtomicInteger
implements StreamObserver,
Disposable {
    /**
     * 0 or 1, fixed by the constructor used; it picks the mapper type and inner observer in
     * onNext.
     */
    public final byte mode;
    public final StreamObserver downstream;
    public final SourceMapper mapper;
    public final DisposableSet arbiter;
    public volatile boolean cancelled;
    public Disposable upstream;
    public final ErrorHolder errors;
    /**
     * Starts at 1 for the upstream; onNext adds 1 per inner source and the upstream's onComplete
     * or onError removes its own 1, and drainLoop treats 0 as all sources finished.
     */
    public final AtomicInteger wip;
    /**
     * Holds the PollableQueue that drainLoop polls; it may still be null, which drainLoop treats
     * as empty.
     */
    public final AtomicReference queue;

    public FlatMapSubscriber(StreamObserver downstream, SourceMapperAdapter mapper) {
        super();
        this.mode = 0;
        this.downstream = downstream;
        this.mapper = mapper;
        this.arbiter = new DisposableSet((byte) 0);
        this.errors = new ErrorHolder();
        this.wip = new AtomicInteger(1);
        this.queue = new AtomicReference();
    }

    public FlatMapSubscriber(StreamObserver downstream, ListenerAdapter2 mapper) {
        super();
        this.mode = 1;
        this.downstream = downstream;
        this.mapper = mapper;
        this.arbiter = new DisposableSet((byte) 0);
        this.errors = new ErrorHolder();
        this.wip = new AtomicInteger(1);
        this.queue = new AtomicReference();
    }

    /**
     * Sets cancelled first so a running drainLoop stops and clears the queue, then disposes the
     * upstream and every inner observer held by arbiter.
     */
    @Override
    public void dispose() {
        switch (this.mode) {
            default: {
                this.cancelled = true;
                this.upstream.dispose();
                this.arbiter.dispose();
                return;
            }
            case 0: 
        }
        this.cancelled = true;
        this.upstream.dispose();
        this.arbiter.dispose();
    }

    /**
     * The increment both claims the drain and, when another thread already holds it (previous
     * value not 0), tells that thread to loop once more instead of draining here.
     */
    public final void drain() {
        switch (this.mode) {
            default: {
                if (this.getAndIncrement() != 0) {
                    return;
                }
                this.drainLoop();
                return;
            }
            case 0: 
        }
        if (this.getAndIncrement() != 0) {
            return;
        }
        this.drainLoop();
    }

    public final void drainLoop() {
        switch (this.mode) {
            default: {
                StreamObserver observer = this.downstream;
                AtomicInteger wip = this.wip;
                AtomicReference queue = this.queue;
                int missed = 1;
                while (!this.cancelled) {
                    // A stored error ends the stream at once even if values are still queued; the
                    // queue is cleared and the error sent downstream.
                    boolean d = (Throwable)this.errors.get() != null;
                    if (d) {
                        Throwable ex = ErrorHelper.terminate(this.errors);
                        PollableQueue failedQueue = (PollableQueue)this.queue.get();
                        if (failedQueue != null) {
                            failedQueue.clear();
                        }
                        observer.onError(ex);
                        return;
                    }
                    // Completion needs all sources finished and nothing left to poll, so values
                    // queued before the last source finished are still delivered.
                    boolean sourceDone = wip.get() == 0;
                    PollableQueue currentQueue = (PollableQueue)queue.get();
                    Object value = currentQueue != null ? currentQueue.poll() : null;
                    boolean vNull = value == null;
                    if (sourceDone && vNull) {
                        Throwable ex = ErrorHelper.terminate(this.errors);
                        if (ex != null) {
                            observer.onError(ex);
                        } else {
                            observer.onComplete();
                        }
                        return;
                    }
                    if (!vNull) {
                        observer.onNext(value);
                        continue;
                    }
                    // Subtracts the requests this pass handled; a nonzero result means drain was
                    // called meanwhile, so the loop runs again. Example: after one extra drain
                    // call the counter is 2, addAndGet(-1) gives 1 and loops, then addAndGet(-1)
                    // gives 0 and the loop exits.
                    missed = this.addAndGet(-missed);
                    if (missed != 0) {
                        continue;
                    }
                    return;
                }
                // Reached only after cancellation; anything still queued is dropped.
                PollableQueue remainingQueue = (PollableQueue)this.queue.get();
                if (remainingQueue != null) {
                    remainingQueue.clear();
                }
                return;
            }
            case 0: 
        }
        StreamObserver observer = this.downstream;
        AtomicInteger wip = this.wip;
        AtomicReference queue = this.queue;
        int missed = 1;
        while (!this.cancelled) {
            boolean d = (Throwable)this.errors.get() != null;
            if (d) {
                Throwable ex = ErrorHelper.terminate(this.errors);
                PollableQueue failedQueue = (PollableQueue)this.queue.get();
                if (failedQueue != null) {
                    failedQueue.clear();
                }
                observer.onError(ex);
                return;
            }
            boolean sourceDone = wip.get() == 0;
            PollableQueue currentQueue = (PollableQueue)queue.get();
            Object value = currentQueue != null ? currentQueue.poll() : null;
            boolean vNull = value == null;
            if (sourceDone && vNull) {
                Throwable ex = ErrorHelper.terminate(this.errors);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
                return;
            }
            if (!vNull) {
                observer.onNext(value);
                continue;
            }
            int n = -missed;
            if ((missed = this.addAndGet(n)) != 0) continue;
            return;
        }
        PollableQueue remainingQueue = (PollableQueue)this.queue.get();
        if (remainingQueue != null) {
            remainingQueue.clear();
        }
    }

    /**
     * Releases the upstream's share of wip; drain then completes once inner sources are done and
     * the queue is empty.
     */
    @Override
    public void onComplete() {
        switch (this.mode) {
            default: {
                this.wip.decrementAndGet();
                this.drain();
                return;
            }
            case 0: 
        }
        this.wip.decrementAndGet();
        this.drain();
    }

    @Override
    public void onError(Throwable t) {
        switch (this.mode) {
            default: {
                this.wip.decrementAndGet();
                // When addError accepts the error, all inner sources are disposed and drain
                // delivers it; otherwise it goes to DeviceUtils.reportUnhandledError instead of
                // downstream.
                if (ErrorHelper.addError(this.errors, t)) {
                    this.arbiter.dispose();
                    this.drain();
                    return;
                }
                DeviceUtils.reportUnhandledError(t);
                return;
            }
            case 0: 
        }
        this.wip.decrementAndGet();
        if (ErrorHelper.addError(this.errors, t)) {
            this.arbiter.dispose();
            this.drain();
            return;
        }
        DeviceUtils.reportUnhandledError(t);
    }

    @Override
    public void onNext(Object t) {
        switch (this.mode) {
            default: {
                SingleInnerSource source;
                try {
                    source = (SingleInnerSource)((ListenerAdapter2)this.mapper).apply(t);
                }
                catch (Throwable t2) {
                    // A mapper failure is passed to AppUtils.rethrowFatal first, then the upstream
                    // is cancelled and the stream is ended through onError.
                    AppUtils.rethrowFatal(t2);
                    this.upstream.dispose();
                    this.onError(t2);
                    return;
                }
                // wip is raised before the inner observer exists, so drainLoop cannot see 0 while
                // this source is still being set up.
                this.wip.getAndIncrement();
                SingleInnerObserver inner = new SingleInnerObserver(this);
                // If cancelled, or if arbiter refuses the new observer, the source is never
                // subscribed.
                if (this.cancelled) return;
                if (!this.arbiter.add(inner)) return;
                source.subscribe(inner);
                return;
            }
            case 0: 
        }
        InnerSource flowable;
        try {
            flowable = (InnerSource)((SourceMapperAdapter)this.mapper).apply(t);
        }
        catch (Throwable t3) {
            AppUtils.rethrowFatal(t3);
            this.upstream.dispose();
            this.onError(t3);
            return;
        }
        this.wip.getAndIncrement();
        InnerSourceObserver inner = new InnerSourceObserver(this);
        if (this.cancelled) return;
        if (!this.arbiter.add(inner)) return;
        flowable.subscribe(inner);
    }

    /**
     * Accepts the upstream only when DisposableHelper.validate approves it, then hands this object
     * downstream as the handle that cancels the whole merge.
     */
    @Override
    public void onSubscribe(Disposable upstream) {
        switch (this.mode) {
            default: {
                if (!DisposableHelper.validate(this.upstream, upstream)) return;
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
                return;
            }
            case 0: 
        }
        if (!DisposableHelper.validate(this.upstream, upstream)) return;
        this.upstream = upstream;
        this.downstream.onSubscribe(this);
    }
}
