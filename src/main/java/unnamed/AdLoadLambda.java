/*
 * Given a Long, builds a LoadRequest from the stored payload, provider, context tag and listener.
 * It passes the request to LoadRequests.execute along with the timeout, context, listener and next
 * transform. It then stores the request in resultHolder and returns UnitResult.INSTANCE.
 */
package unnamed;

public final class AdLoadLambda implements ValueTransform {
    public final ResultHolder resultHolder;
    public final Object payload;
    public final RequestContext context;
    public final LoadProvider provider;
    public final LoadListener listener;
    public final float timeout;
    public final ValueTransform next;
    public AdLoadLambda(ResultHolder resultHolder, Object payload, RequestContext context, LoadProvider provider, LoadListener listener, float timeout, ValueTransform next) {
        this.resultHolder = resultHolder;
        this.payload = payload;
        this.context = context;
        this.provider = provider;
        this.listener = listener;
        this.timeout = timeout;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Long argument fails here with a ClassCastException, before any request is built.
        long longValue = ((Long) obj).longValue();
        RequestContext context = this.context;
        SizeSpec pixelWidth = context.sizeSpec;
        Object providerTag = context.tag;
        LoadListener listener = this.listener;
        // The Long is passed in two argument positions, and the listener is also wrapped in a
        // ListenerCallback tagged with byte 1.
        LoadRequest adRequest = new LoadRequest(this.payload, this.provider, longValue, providerTag, longValue, new ListenerCallback(listener, (byte) 1));
        LoadRequests.execute(adRequest, longValue, this.timeout, context, listener, this.next);
        // The holder is filled only after execute returns, so code run inside execute cannot read
        // this request from resultHolder.
        this.resultHolder.value = adRequest;
        return UnitResult.INSTANCE;
    }
}
