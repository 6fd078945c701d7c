/*
 * Receiver for single frames and for request, callback and response handling calls.
 */
package unnamed;

public interface EventSink {
    void onEvent(Frame imData);

    void handle(Request2 req, Callback4 callback, Response2 response);
}
