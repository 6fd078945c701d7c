/*
 * Shared analytics logger; its constructor forwards only the domain to Logger2 and ignores the
 * tag.
 */
package unnamed;

public final class AnalyticsLog extends Logger2 {
    public static final AnalyticsLog INSTANCE = new AnalyticsLog("AnalyticsModule","com.lorrafen.analytics");

    public AnalyticsLog(String tag, String domain) {
        super(domain);
    }

}
