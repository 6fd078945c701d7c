package unnamed;

public abstract class AppScopes3 {
    public static final ee1 appScope;

    static {
        // One handler instance is shared by both scopes built below.
        ExceptionLoggingHandler exceptionHandler = new ExceptionLoggingHandler(nb2.b, (byte) 22);
        appScope = e81.a(v60.K(he5.d(), lp2.e).plus(exceptionHandler));
        // A second scope is built on another dispatcher but not kept.
        e81.a(v60.K(he5.d(), ey2.a).plus(exceptionHandler));
    }
}
