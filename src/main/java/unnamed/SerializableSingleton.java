package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Singleton whose readResolve replaces every deserialized copy with INSTANCE, keeping it unique.
 */
public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
