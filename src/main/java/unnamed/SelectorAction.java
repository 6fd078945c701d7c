/*
 * Routes an incoming string to one of two sources on an ApiClientHolder. Action 0 submits it to
 * primarySource and any other byte to secondarySource, each with a null first argument. Both paths
 * return VoidResult.INSTANCE.
 */
package unnamed;

public final class SelectorAction implements ValueTransform {
    public final byte action;
    public final ApiClientHolder owner;

    public SelectorAction(ApiClientHolder apiClientHolder, byte b) {
        this.action = b;
        this.owner = apiClientHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.action;
        VoidResult unit = VoidResult.INSTANCE;
        ApiClientHolder apiClientHolder = this.owner;
        String str = (String) obj;
        switch (b) {
            case 0:
                FlowSourceType flowSourceType = apiClientHolder.primarySource;
                flowSourceType.submit(null, str);
                return unit;
            // Every nonzero action, such as 1 or 5, takes this branch.
            default:
                FlowSourceType flowSourceType2 = apiClientHolder.secondarySource;
                flowSourceType2.submit(null, str);
                return unit;
        }
    }
}
