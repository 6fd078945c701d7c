/*
 * Packages a call to one of two static configuration routines as a Runnable.
 */
package unnamed;

import com.vungle.ads.internal.ConfigManager;

import java.util.Map;

public final class ConfigRunnable implements Runnable {

    public final com.vungle.ads.internal.downloader.t downloadable;
    /**
     * Set by the constructor used: the (downloadable, map) form gives 0 and the (map,
     * downloadable) form gives 1, and run passes the arguments in that same order.
     */
    public final byte mode;
    public final Map map;

    public ConfigRunnable(final com.vungle.ads.internal.downloader.t downloadable, final Map map) {
        this.mode = 0;
        this.downloadable = downloadable;
        this.map = map;
    }

    @Override
    public final void run() {
        final byte mode = this.mode;
        final Map map = this.map;
        final com.vungle.ads.internal.downloader.t downloadable = this.downloadable;
        switch (mode) {
            case 0:
                ConfigManager.a(downloadable, map);
                break;
            default:
                ConfigManager.a(map, downloadable);
                break;
        }
    }

    public ConfigRunnable(final Map map, final com.vungle.ads.internal.downloader.t downloadable) {
        this.mode = 1;
        this.map = map;
        this.downloadable = downloadable;
    }
}
