/*
 * Shared singleton of an AbstractCompletableSource that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpInstance extends AbstractCompletableSource {
    public static final NoOpInstance INSTANCE = new NoOpInstance();
}
