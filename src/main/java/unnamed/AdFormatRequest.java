/*
 * Resolves the ad tracker for one ad format. getTracker picks a tracker from the inherited config
 * by the format's ordinal, and getAd returns that same tracker. Without a config it builds a fresh
 * tracker tied to the inherited key.
 */
package unnamed;

public final class AdFormatRequest extends AdTypeBase {

    public final AdCallbacks format;


    public AdFormatRequest(AdCallbacks format, AdEnvironment adEnvironment, String sessionId) {
        super(adEnvironment, sessionId);
        this.format = format;
    }

    @Override
    public final Ad getAd() {
        return this.getTracker();
    }

    @Override
    public final AdTracker getTracker() {
        final AdConfigHolder config = this.getConfig();
        Object o;
        if (config != null) {
            // Ordinal 0 selects the config's default tracker and ordinal 1 its fullscreen tracker;
            // any other ordinal makes the io.bidmachine.g.a() call and yields null.
            switch (this.format.ordinal()) {
                default:
                    io.bidmachine.g.a();
                    o = null;
                    break;
                case 1:
                    o = config.fullscreenTracker;
                    break;
                case 0:
                    o = config.defaultTracker;
                    break;
            }
        } else {
            // A new tracker is built on every call when there is no config, with an empty string,
            // false and a fresh auction config, so separate calls never share one.
            o = new AdTracker(new AdNetworkAuctionConfig(), this.key, "", false);
        }
        return (AdTracker) o;
    }

    @Override
    public final AdCallbacks getFormat2() {
        return this.format;
    }
}
