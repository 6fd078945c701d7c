/*
 * Executor whose kind byte selects its behavior: kind 3 drops every task, kind 1 starts a new
 * Thread for each task, and every other kind runs the task immediately on the calling thread.
 * Among the constants, only NO_OP discards tasks; DIRECT, RUN_THEN_STOP, RUN_INLINE and
 * RUN_DEFAULT all run tasks inline.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public static final SimpleExecutor DIRECT = new SimpleExecutor((byte) 0);
    public static final SimpleExecutor NO_OP = new SimpleExecutor((byte) 3);
    /**
     * Runs the task inline, exactly like DIRECT; nothing is stopped afterwards.
     */
    public static final SimpleExecutor RUN_THEN_STOP = new SimpleExecutor((byte) 4);
    public static final SimpleExecutor RUN_INLINE = new SimpleExecutor((byte) 5);
    public static final SimpleExecutor RUN_DEFAULT = new SimpleExecutor((byte) 6);
    public final byte kind;

    public SimpleExecutor(byte kind) {
        this.kind = kind;
    }

    private final void discard(Runnable runnable) {
    }

    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                runnable.run();
                return;
            // No constant uses kind 1, so only a directly constructed instance spawns threads.
            case 1:
                new Thread(runnable).start();
                return;
            case 2:
                runnable.run();
                return;
            // The runnable is never run and no error is raised.
            case 3:
                return;
            case 4:
                runnable.run();
                return;
            case 5:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
