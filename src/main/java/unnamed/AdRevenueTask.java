/*
 * Defers an ad revenue report to whatever thread runs this task. run passes the stored handler and
 * revenue to one of two static ActivityHandler methods, picked by the kind byte fixed at
 * construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;

public final class AdRevenueTask
        implements Runnable
{
    public final byte kind;
    public final ActivityHandler handler;
    public final AdjustAdRevenue revenue;

    @Override
    public final void run() {
        // Kind 0 goes to r; every other value, negatives included, goes to q.
        switch (this.kind) {
            case 0: {
                ActivityHandler.r(
                        this.handler,
                        this.revenue
                );
                return;
            }
            default: {
                ActivityHandler.q(
                        this.handler,
                        this.revenue
                );
                break;
            }
        }
    }

    public AdRevenueTask(
            final ActivityHandler handler,
            final AdjustAdRevenue revenue,
            final byte kind
    ) {
        this.kind = kind;
        this.handler = handler;
        this.revenue = revenue;
    }
}
