/*
 * Immutable ad unit record built once in the constructor, which rejects a zero format or a zero
 * content before any field is set.
 */
package unnamed;

import java.util.ArrayList;

public final class AdUnitConfig {
    public final String id;
    public final ArrayList trackingUrls;
    public final ArrayList clickUrls;
    public final String payload;

    public AdUnitConfig(String id, int format, int content, String body, ArrayList trackingUrls, ArrayList clickUrls, String networkName, String networkId, String payload) {
        if (format == 0) {
            // throw null raises a NullPointerException, so construction fails for format 0, and
            // likewise below for content 0.
            throw null;
        }
        if (content == 0) {
            throw null;
        }
        this.id = id;
        this.trackingUrls = trackingUrls;
        this.clickUrls = clickUrls;
        this.payload = payload;
    }
}
