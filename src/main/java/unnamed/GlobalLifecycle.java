/*
 * Single shared lifecycle instance plus a factory object; toString returns a fixed class name.
 */
package unnamed;

public final class GlobalLifecycle extends LifecycleOwner2 {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner factory = new GlobalLifecycleOwner();

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
