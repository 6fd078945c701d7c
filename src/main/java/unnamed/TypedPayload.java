/*
 * Message with type tag 1 that carries one Frame along with its request type.
 */
package unnamed;

public final class TypedPayload extends TypedMessage {
    public final Frame payload;

    public TypedPayload(int requestType, Frame payload) {
        super((byte) 1, requestType);
        this.payload = payload;
    }
}
