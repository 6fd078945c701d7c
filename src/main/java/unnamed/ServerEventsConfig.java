/*
 * Holds one on/off flag. Equality, hash and text depend only on that flag, so any two configs with
 * the same flag are interchangeable, for example as map keys.
 */
package unnamed;

public final class ServerEventsConfig {
    public final boolean isEnabled;

    public ServerEventsConfig(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerEventsConfig)) {
            return false;
        }
        return this.isEnabled == ((ServerEventsConfig) obj).isEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    public final String toString() {
        return "ServerEventsConfig(isEnabled=" + this.isEnabled + ")";
    }
}
