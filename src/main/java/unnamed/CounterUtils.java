/*
 * Holds a shared static counter starting at 0, and wraps a modifier chain with a ToggleNodeElement
 * created with false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterUtils {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static Modifier filterRequests(Modifier modifier, ValueTransform shouldHandleEvent) {
        return modifier.then(new ToggleNodeElement(shouldHandleEvent, false));
    }
}
