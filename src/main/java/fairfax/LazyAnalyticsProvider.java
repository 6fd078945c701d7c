/*
 * Function0 that returns the owner's analytics value through getValue, reading it again on each
 * invoke.
 */
package fairfax;

import kotlin.jvm.functions.Function0;

public final class LazyAnalyticsProvider implements Function0 {
    public final FairFaxModule owner;

    public LazyAnalyticsProvider(FairFaxModule owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner.analytics.getValue();
    }
}
