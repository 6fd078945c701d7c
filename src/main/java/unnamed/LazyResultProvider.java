/*
 * Deferred action that, when invoked, asks the BidAdapter for one of two loaders, chosen by the
 * mode byte fixed at construction.
 */
package unnamed;

public final class LazyResultProvider implements Action {
    public final byte mode;
    public final BidAdapter adapter;

    public LazyResultProvider(BidAdapter bidAdapter, byte b) {
        this.mode = b;
        this.adapter = bidAdapter;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        BidAdapter bidAdapter = this.adapter;
        // Mode 0 selects the static loader, and every other byte value falls through to the
        // dynamic loader.
        switch (b) {
            case 0:
                return bidAdapter.createStaticLoader();
            default:
                return bidAdapter.createDynamicLoader();
        }
    }
}
