/*
 * Converts SessionData to and from text for a store. The default is a fresh session from the
 * ServiceState, with the other two fields null. Reads decode the whole stream with SessionData's
 * serializer, and writes encode it back to bytes.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SessionSerializer implements StoreSerializer {
    public final ServiceState state;

    public SessionSerializer(ServiceState serviceState) {
        serviceState.getClass();
        this.state = serviceState;
    }

    @Override // unnamed.StoreSerializer
    public final Object getDefaultValue() {
        ServiceState serviceState = this.state;
        SessionEngine defaultStartSession = serviceState.newSession(null);
        return new SessionData(defaultStartSession, null, null);
    }

    @Override // unnamed.StoreSerializer
    public final Object readFrom(InputStream inputStream, kotlin.coroutines.Continuation continuation2) throws CorruptionError {
        // Any failure while reading or decoding becomes a CorruptionError, so callers see one
        // error type for unreadable data.
        try {
            TypeAdapterBase typeAdapterBase = TypeAdapterBase.DEFAULT;
            String text = StringUtils2.asString(ContextUtils.readBytes(inputStream));
            typeAdapterBase.getClass();
            return (SessionData) typeAdapterBase.decode(SessionData.Companion.serializer(), text);
        } catch (Exception e) {
            throw new CorruptionError("Cannot parse session data", e);
        }
    }

    @Override // unnamed.StoreSerializer
    public final Object writeTo(Object obj, OutputStream outputStream, kotlin.coroutines.Continuation continuation2) throws IOException {
        SessionData sessionData = (SessionData) obj;
        TypeAdapterBase typeAdapterBase = TypeAdapterBase.DEFAULT;
        SerialKind0 serializer = (SerialKind0) SessionData.Companion.serializer();
        String jsonString = typeAdapterBase.encode(serializer, sessionData);
        byte[] bytes = jsonString.getBytes(StandardCharsets2.CHARSET);
        // The write below needs outputStream to be a StreamWrapper whose target is a
        // FileOutputStream. Any other stream fails with ClassCastException.
        bytes.getClass();
        ((FileOutputStream) ((StreamWrapper) outputStream).target).write(bytes);
        return o19.a;
    }
}
