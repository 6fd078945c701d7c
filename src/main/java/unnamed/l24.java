/*
 * Message-info provider for protobuf lite classes, chosen by kind: kind 0, used by the shared
 * INSTANCE, accepts any GeneratedMessageLite subclass, while other kinds support nothing and throw
 * IllegalStateException when asked for info. Unsupported classes are reported through TypeErrors,
 * and null follows if that call returns.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class l24 implements MessageInfoProvider {
    public static final l24 INSTANCE = new l24((byte) 0);
    public final byte kind;

    public l24(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ws5 messageInfoFor(Class cls) {
        switch (kind) {
            case 0: {
                ws5 info = null;
                if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                    try {
                        // The class's default instance builds its own message info; any exception
                        // is passed to ErrorReporter.report and, if that returns, null is
                        // returned.
                        info = (ws5) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
                    } catch (Exception e) {
                        ErrorReporter.report("Unable to get message info for ".concat(cls.getName()), e);
                    }
                } else {
                    TypeErrors.report("Unsupported message type: ".concat(cls.getName()));
                }
                return info;
            }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (kind) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
