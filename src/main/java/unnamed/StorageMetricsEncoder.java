/*
 * Encodes a StorageMetrics value by adding its data to the given encoder context as one field,
 * storageMetrics, tagged with 1. One stateless shared instance serves every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ValueEncoder
{
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldDescriptor STORAGE_METRICS;
    
    static {
        INSTANCE = new StorageMetricsEncoder();
        final HashMap map = ProtoFields.mapOf(ProtoTag.class, new ProtoTagImpl(1));
        STORAGE_METRICS = new FieldDescriptor("storageMetrics", ProtoFields.freeze(map));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The arguments must be a StorageMetrics and an ObjectEncoderContext, or the casts throw.
        final StorageMetrics storageMetrics = (StorageMetrics)o;
        ((ObjectEncoderContext)o2).add(StorageMetricsEncoder.STORAGE_METRICS, storageMetrics.data);
    }
}
