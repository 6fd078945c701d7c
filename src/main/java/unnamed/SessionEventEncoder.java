/*
 * Encodes a SessionEvent as three named fields: a fixed SESSION_START event type, then the event's
 * session data and application info. The single shared instance and the three field descriptors
 * are created once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder2 {
    public static final SessionEventEncoder INSTANCE;
    public static final FieldDescriptor EVENT_TYPE;
    public static final FieldDescriptor SESSION_DATA;
    public static final FieldDescriptor APPLICATION_INFO;

    @Override
    public final void encode(Object model, Object encoderContext) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) model;
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // A null model throws NullPointerException here, before any field is written.
        sessionEvent.getClass();
        // The event type is constant and does not depend on the model.
        encoder.add(EVENT_TYPE, EventType.SESSION_START);
        encoder.add(SESSION_DATA, sessionEvent.sessionData);
        encoder.add(APPLICATION_INFO, sessionEvent.applicationInfo);
    }

    static {
        SessionEventEncoder sessionEventEncoder = new SessionEventEncoder();
        INSTANCE = sessionEventEncoder;
        EVENT_TYPE = FieldDescriptor.of("eventType");
        SESSION_DATA = FieldDescriptor.of("sessionData");
        APPLICATION_INFO = FieldDescriptor.of("applicationInfo");
    }
}
