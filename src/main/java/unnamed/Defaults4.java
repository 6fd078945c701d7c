/*
 * Holds one shared ExceptionLoggingHandler built around the default context elements.
 */
package unnamed;

public final class Defaults4 {
    public static final ExceptionLoggingHandler DEFAULT = new ExceptionLoggingHandler(
        ContextElements.DEFAULT,
        (byte) 25
    );
}
