/*
 * Subclass of x2 built from a context key type. It adds an initialized flag and a shared static
 * SharedHelpers instance.
 */
package unnamed;

public final class ParameterHolder extends x2 {
    public static final SharedHelpers DEFAULT_INSTANCE = new SharedHelpers((byte) 28);
    public boolean initialized;

    public ParameterHolder(ContextKeyType contextKeyType) {
        super(contextKeyType);
    }
}
