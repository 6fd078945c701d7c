/*
 * Holds one shared ProtoSerializer, built once at class initialization from a ValueFactory.
 */
package unnamed;

public abstract class CodecHolder {
    public static final ProtoSerializer SERIALIZER;

    static {
        ValueFactory factory = new ValueFactory((byte) 28);
        SERIALIZER = new ProtoSerializer(factory, (byte) 0);
    }
}
