/*
 * Creates the HttpTimeout plugin and its logger once at class load and provides a conversion from
 * long to int that saturates at the int range.
 */
package unnamed;

public abstract class HttpTimeoutKt {

	public static final ErrorLogger logger;

	public static final MultiPurposeHelper plugin;

	static {
		logger = Loggers.create("io.ktor.client.plugins.HttpTimeout");
		HttpTimeoutConfigFactory configFactory = HttpTimeoutConfigFactory.INSTANCE;
		PluginSetup scope = new PluginSetup((byte) 4);
		configFactory.getClass();
		plugin = new MultiPurposeHelper("HttpTimeout", configFactory, scope);
	}

	/**
	 * Long.MAX_VALUE maps to 0, and other values are clamped. Example: 3000000000 gives
	 * Integer.MAX_VALUE, -3000000000 gives Integer.MIN_VALUE, and 5000 stays 5000.
	 */
	public static final int toIntSaturated(long value) {
		if (value == Long.MAX_VALUE) {
			return 0;
		}
		if (value < -2147483648L) {
			return Integer.MIN_VALUE;
		}
		if (value > 2147483647L) {
			return Integer.MAX_VALUE;
		}
		return (int) value;
	}
}
