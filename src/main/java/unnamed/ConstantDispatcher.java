/*
 * Shared BaseDispatcher built with the argument 3 and exposed as instance.
 */
package unnamed;

public final class ConstantDispatcher extends BaseDispatcher {
    public static final ConstantDispatcher instance = new ConstantDispatcher(3);

    public ConstantDispatcher(int i) {
        super(i);
    }
}
