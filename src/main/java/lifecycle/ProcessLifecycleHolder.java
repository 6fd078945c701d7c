package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The lifecycle of the whole app process: started while any activity is started, stopped shortly
 * after the last one stops.
 */
public final class ProcessLifecycleHolder {
    public static final Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();

    private ProcessLifecycleHolder() {
    }
}
