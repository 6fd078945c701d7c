package unnamed;

/**
 * Holds one call of FloorWaterfallLoader.warmUp across suspension. On resume it stores the result,
 * sets the top bit of label and calls warmUp again with itself.
 */
public final class SuspendResultHolder extends SuspendContinuation {
    public final FloorWaterfallLoader owner;

    public SuspendResultHolder(FloorWaterfallLoader auctionManager, SuspendContinuation completion) {
        super(completion);
        this.owner = auctionManager;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.warmUp(this);
    }
}
