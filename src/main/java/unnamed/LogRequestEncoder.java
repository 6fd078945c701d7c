package unnamed;

import java.io.IOException;

/**
 * Stateless encoder whose single INSTANCE writes a log request batch's logRequests under the one
 * field key built in the static block.
 */
public final class LogRequestEncoder implements FieldEncoder {
    public static final FieldKey LOG_REQUEST_KEY;
    public static final LogRequestEncoder INSTANCE;

    static {
        INSTANCE = new LogRequestEncoder();
        LOG_REQUEST_KEY = FieldKey.of("logRequest");
    }

    /**
     * The value must be a LogRequestBatchImpl and the context an EncoderContext; any other types
     * fail with ClassCastException.
     */
    @Override // unnamed.FieldEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncoderContext) obj2).add(LOG_REQUEST_KEY, ((LogRequestBatchImpl)((LogRequestBatch)obj)).logRequests);
    }
}
