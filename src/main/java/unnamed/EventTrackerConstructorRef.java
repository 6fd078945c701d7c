/*
 * Function reference to EventTracker's constructor; the shared FACTORY takes an AnalyticsDi and
 * returns a new EventTracker.
 */
package unnamed;

public final class EventTrackerConstructorRef extends FunctionReferenceBase implements ConsentStepAction {
    public static final EventTrackerConstructorRef FACTORY = new EventTrackerConstructorRef(1, EventTracker.class, "<init>", "<init>(Lcom/lorrafen/analytics/Analytics$AnalyticsDi;)V", 0);

    @Override
    public final Object invoke(Object argument) {
        AnalyticsDi dependencies = (AnalyticsDi) argument;
        // A null argument throws NullPointerException before construction.
        dependencies.getClass();
        return new EventTracker(dependencies);
    }

    public EventTrackerConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
