/*
 * Runnable that defers one of several static AppLovin SDK calls on a fixed target, chosen by
 * eventType. Values 0 to 5 each select a specific call, and every other byte value, negatives
 * included, takes the default branch.
 */
package unnamed;

public final class AppLovinTaskRunnable implements Runnable {
    public final byte eventType;
    public final com.applovin.impl.sdk.l target;

    public AppLovinTaskRunnable(com.applovin.impl.sdk.l target, byte eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case passes the same target, and nothing is kept after run returns.
        switch (this.eventType) {
            case 0:
                com.applovin.impl.sdk.l.k(this.target);
                break;
            case 1:
                com.applovin.impl.sdk.l.l(this.target);
                break;
            case 2:
                com.applovin.impl.sdk.l.i(this.target);
                break;
            case 3:
                com.applovin.impl.sdk.l.j(this.target);
                break;
            case 4:
                com.applovin.impl.o2.c(this.target);
                break;
            case 5:
                com.applovin.impl.s8.g(this.target);
                break;
            default:
                com.applovin.impl.s8.f(this.target);
                break;
        }
    }
}
