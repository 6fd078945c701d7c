/*
 * Shared module logger; the constructor drops its tag and passes only loggerName to Logger2.
 */
package unnamed;

public final class ConfigLogger extends Logger2 {

    public static final ConfigLogger logger = new ConfigLogger("ConfigModule", "com.lorrafen.config");

    public ConfigLogger(String tag, String loggerName) {
        super(loggerName);
    }
}
