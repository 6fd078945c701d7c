/*
 * Wraps a ValueTransform and adapts its input or output according to a byte tag. Tag 0 formats a
 * description string, tag 1 passes the input through, tag 2 merges a stamp into shared static
 * state, and any other tag passes a Long through.
 */
package unnamed;

// One function class serving several call sites; the tag picks the behaviour.
public final class TaggedFunction implements ValueTransform {

    public final byte tag;
    public final ValueTransform delegate;

    /**
     * This form fixes the tag at 0 and keeps only the transform.
     */
    public TaggedFunction(ContextFactory contextFactory, ValueTransform valueTransform) {
        this.tag = 0;
        this.delegate = valueTransform;
    }

    public TaggedFunction(ValueTransform valueTransform, byte b) {
        this.tag = b;
        this.delegate = valueTransform;
    }

    @Override
    public final Object invoke(Object p) {
        switch (tag) {
            case 0: {
                AdWrapperConfig adWrapperConfig = (AdWrapperConfig) p;
                // getClass throws NullPointerException on a null input, so a null fails before the
                // delegate runs.
                adWrapperConfig.getClass();
                return Messages.concat("-", adWrapperConfig.label(), "(", ContextFactory.describe((BidConfig2) delegate.invoke(adWrapperConfig)), ")");
            }
        
            case 1: {
                delegate.invoke(p);
                // The delegate runs only for its side effect; its result is discarded and the
                // original input is returned.
                return p;
            }
        
            case 2: {
                SubscriptionState f = (SubscriptionState) delegate.invoke((ActionType) p);
                // Locking on the shared EMPTY object makes the read-merge-write of the static hash
                // atomic among all callers taking this lock.
                synchronized (StateHolder3.EMPTY) {
                    StateHolder3.hash = StateHolder3.hash.merge(f.stamp());
                }
                return f;
            }
        
            default:
                Long l = (Long) p;
                l.getClass();
                return delegate.invoke(l);
        }
    }
}
