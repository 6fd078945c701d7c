/*
 * Single-instance helper that returns the current process name from Application.getProcessName.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class ProcessInfo {
    public static final ProcessInfo INSTANCE = new ProcessInfo();

    @NotNull
    public final String currentProcessName() {
        String processName = Application.getProcessName();
        // getClass throws NullPointerException on null, so callers never receive a null name.
        processName.getClass();
        return processName;
    }
}
