/*
 * Executor that runs each task right away on the calling thread, with no queue and no thread
 * switch.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A null task throws NullPointerException.
        runnable.getClass();
        runnable.run();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DirectExecutor";
    }
}
