/*
 * Static holders for the HttpPlainText plugin: a logger under the plugin's name, and a key built
 * from the default settings and a PlainTextBlock.
 */
package unnamed;

public abstract class PlainTextPlugin {
    public static final ErrorLogger LOGGER = LoggerProvider.create("io.ktor.client.plugins.HttpPlainText");
    public static final MultiPurposeHelper KEY;

    static {
        PlainTextDefaults plainTextDefaults = PlainTextDefaults.DEFAULT;
        PlainTextBlock plainTextBlock = new PlainTextBlock((byte) 0);
        KEY = new MultiPurposeHelper("HttpPlainText", plainTextDefaults, plainTextBlock);
    }
}
