/*
 * Runnable that hands a stored token and an AppLovin bid-token collection listener to one of two
 * static methods in com.applovin.impl.x2. Mode 0 selects i, and any other mode value selects x.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenTask implements Runnable {
    public final String token;
    public final AppLovinBidTokenCollectionListener listener;
    public final byte mode;

    public BidTokenTask(AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener, String string, byte b) {
        this.mode = b;
        this.listener = appLovinBidTokenCollectionListener;
        this.token = string;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        String string = this.token;
        AppLovinBidTokenCollectionListener appLovinBidTokenCollectionListener = this.listener;
        // Only 0 has its own branch, so every other byte value falls to the default call.
        switch (b) {
            case 0: {
                com.applovin.impl.x2.i((AppLovinBidTokenCollectionListener)appLovinBidTokenCollectionListener, (String)string);
                break;
            }
            default: {
                com.applovin.impl.x2.x((AppLovinBidTokenCollectionListener)appLovinBidTokenCollectionListener, (String)string);
            }
        }
    }
}
