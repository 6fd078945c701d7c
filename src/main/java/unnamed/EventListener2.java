/*
 * Supplies empty default bodies for onTime and onEvent, so implementers override only what they
 * need.
 */
package unnamed;

public interface EventListener2 extends TimeListener, EventSink {
    @Override
    default void onTime(long time) {
    }

    default void onEvent(EventPayload event) {
    }

}
