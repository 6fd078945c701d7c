/*
 * An ImpressionEvent whose instances all compare equal and share one constant hash and a fixed
 * string form, so any FakeSessionNs equals FAKE_SESSION.
 */
package unnamed;

public final class FakeSessionNs extends ImpressionEvent {
    /**
     * The shared instance is built with two string labels and two null arguments.
     */
    public static final FakeSessionNs FAKE_SESSION = new FakeSessionNs("fake_session_ns", "m_fake_eng_ns", null, null);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FakeSessionNs)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1232335926;
    }

    public final String toString() {
        return "FakeSessionNs";
    }

    public FakeSessionNs(Object obj, Object obj2, Object obj3, Object obj4) {
        super(obj, obj2, obj3, obj4);
    }
}
