/*
 * Holds one ValueProvider, created once at class load from a ValueFactory built with mode 4.
 */
package unnamed;

public abstract class DefaultRegistry {
    public static final ValueProvider registry;

    static {
        ValueProvider provider = new ValueProvider(new ValueFactory((byte) 4), (byte) 0);
        registry = provider;
    }

}
