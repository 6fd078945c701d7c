/*
 * Builds a new SessionConfig from ConfigDefaults.DEFAULT on every call.
 */
package unnamed;

public abstract class SessionConfigFactory {
    public static SessionConfig create() {
        return new SessionConfig(ConfigDefaults.DEFAULT);
    }
}
