/*
 * LifecycleOwner that hands out the Lifecycle stored in ProcessLifecycleHolder instead of keeping
 * one of its own.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return ProcessLifecycleHolder.lifecycle;
    }
}
