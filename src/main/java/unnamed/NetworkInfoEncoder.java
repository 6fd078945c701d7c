/*
 * Encoder that writes a NetworkInfo's networkType and mobileSubtype into an ObjectEncoderContext
 * under those two field names, exposed as one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Both casts assume the value is a NetworkInfoHolder and the context an
        // ObjectEncoderContext; anything else throws ClassCastException.
        final NetworkInfo networkInfo = (NetworkInfo) value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(NetworkInfoEncoder.NETWORK_TYPE, (Object) ((NetworkInfoHolder) networkInfo).networkType);
        objectEncoderContext.add(NetworkInfoEncoder.MOBILE_SUBTYPE, (Object) ((NetworkInfoHolder) networkInfo).mobileSubtype);
    }
}
