/*
 * Singleton session key built from the strings session and m_eng_s and two null values. Equality
 * depends only on the type, so any two instances compare equal and share one constant hash code.
 * toString returns Session.
 */
package unnamed;

public final class SessionKey extends ImpressionEvent {

    public static final SessionKey SESSION = new SessionKey("session", "m_eng_s", null, null);

    public SessionKey(Object object, Object object2, Object object3, Object object4) {
        super(object, object2, object3, object4);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof SessionKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 715186746;
    }

    @Override
    public final String toString() {
        return "Session";
    }
}
