package unnamed;

public abstract class Defaults6 {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned here and not at the declaration, so the field is not a compile-time constant.
        // Reads of it are not inlined and trigger this class's static initialization.
        DEFAULT_VALUE = 0;
        // Reading the field loads its class.
        DefaultsRegistry registry = DefaultsRegistry.INSTANCE;
    }
}
