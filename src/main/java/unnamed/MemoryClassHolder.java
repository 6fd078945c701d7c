/*
 * Looks up libcore.io.Memory once, when the class loads.
 */
package unnamed;

public abstract class MemoryClassHolder {
    public static final Class MEMORY_CLASS;

    static {
        Class cls;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        MEMORY_CLASS = cls;
    }
}
