/*
 * Exposes an HTTP request's method, URL and attributes, and acts as a coroutine scope through its
 * coroutine context.
 */
package unnamed;

public interface HttpRequest extends HttpMessage, CoroutineScope {
    Disposable2 getAttributes();

    @Override
    CoroutineContextHolder getCoroutineContext();

    RequestMethod getMethod();

    RequestUrl getUrl();
}
