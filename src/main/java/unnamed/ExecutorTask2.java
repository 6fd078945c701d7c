/*
 * A Runnable that passes the stored j task to one of four static methods when it runs, chosen by
 * the id byte: 0 calls AnalyticsClient.a, 1 calls j.c, 2 calls j.a, and any other id calls j.b.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j;

public final class ExecutorTask2 implements Runnable {
    public final byte id;
    public final j task;

    public ExecutorTask2(j task, byte id) {
        this.id = id;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AnalyticsClient.a(this.task);
                return;
            case 1:
                j.c(this.task);
                return;
            case 2:
                j.a(this.task);
                return;
            default:
                j.b(this.task);
                return;
        }
    }
}
