/*
 * Carries the suspended state of ConnectionProcessor.fetch: the connection, reader, cursor,
 * context and request survive suspension in these fields, and invokeSuspend re-enters fetch with
 * this object.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class ConnectionFetch extends ContinuationImpl {
    public CoroutineContextHolder context;
    public SuspendCursor cursor;
    public BodyReader reader;
    public HttpURLConnection connection;
    public Object result;
    public int label;
    public RequestSpec request;
    public final ConnectionProcessor processor;

    public ConnectionFetch(final ConnectionProcessor connectionProcessor, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.processor = connectionProcessor;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The top bit marks a resume; fetch gets null for its first argument and reads its saved
        // state from here.
        this.label |= Integer.MIN_VALUE;
        return this.processor.fetch(null, this);
    }
}
