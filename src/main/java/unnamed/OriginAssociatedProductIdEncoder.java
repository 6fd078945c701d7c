/*
 * Stateless singleton encoder that writes a product's origin associated product id under the field
 * name originAssociatedProductId.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements Encoder2 {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_KEY = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ProductInfo product = (ProductInfo) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
        // The product must be a ProductInfoImpl or this cast throws ClassCastException; the
        // Integer is passed on as is, null included.
        Integer productId = ((ProductInfoImpl) product).originAssociatedProductId;
        encoder.add(ORIGIN_ASSOCIATED_PRODUCT_ID_KEY, productId);
    }
}
