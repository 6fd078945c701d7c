/*
 * One link of an interceptor chain: intercept hands the next link, the request and the
 * continuation to the wrapped function and returns its result.
 */
package unnamed;

public final class ChainedInterceptor implements Interceptor2 {
    public final InterceptFunction interceptor;
    public final Interceptor2 next;

    public ChainedInterceptor(InterceptFunction interceptFunction, Interceptor2 interceptor2) {
        interceptFunction.getClass();
        this.interceptor = interceptFunction;
        this.next = interceptor2;
    }

    @Override
    public final Object intercept(RequestData requestData, ContinuationBase continuation) {
        return this.interceptor.invoke(this.next, requestData, continuation);
    }
}
