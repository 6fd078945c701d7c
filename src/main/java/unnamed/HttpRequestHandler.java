/*
 * Contract for running a request on a supplied OkHttpClient, with a CallContinuation passed
 * alongside.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface HttpRequestHandler {
   Object execute(OkHttpClient client, CallContinuation continuation);
}
