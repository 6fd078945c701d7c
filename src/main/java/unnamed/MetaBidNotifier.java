/*
 * Wraps one BidWithNotification, caches its price, payload and placement id, and reports its
 * outcome once. notifyWin and notifyLoss share the notified flag. Whichever is called first
 * launches a MetaBidNotifyTask on the default ads scope, and every later call, win or loss, only
 * logs that it was skipped.
 */
package unnamed;

import com.facebook.biddingkit.gen.BidWithNotification;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class MetaBidNotifier {
    public final BidWithNotification bid;
    public final AtomicBoolean notified;
    public final double price;
    public final String payload;
    public final String placementId;

    public MetaBidNotifier(BidWithNotification bid) {
        this.bid = bid;
        this.notified = new AtomicBoolean(false);
        // Divides the bid's price by 100, so 250 becomes 2.5.
        this.price = bid.getPrice() / 100.0d;
        String payload = bid.getPayload();
        this.payload = payload;
        String placementId = bid.getPlacementId();
        this.placementId = placementId;
    }

    public final void notifyLoss() {
        if (!this.notified.compareAndSet(false, true)) {
            Logger2 logger2 = AdsLog.INSTANCE;
            Level level = Level.FINE;
            if (logger2.enabled) {
                logger2.logger.log(level, "[MetaBid] loss notification skipped, bid already notified");
            }
        } else {
            // Passes 0 here and 1 from notifyWin; that byte is the only difference between the two
            // launches.
            CoroutineLauncher.launch(AdsScopes.defaultScope, null, null, new MetaBidNotifyTask(null, this, (byte) 0), 3);
        }
    }

    public final void notifyWin() {
        if (!this.notified.compareAndSet(false, true)) {
            Logger2 logger2 = AdsLog.INSTANCE;
            Level level = Level.FINE;
            if (logger2.enabled) {
                logger2.logger.log(level, "[MetaBid] win notification skipped, bid already notified");
            }
        } else {
            CoroutineLauncher.launch(AdsScopes.defaultScope, null, null, new MetaBidNotifyTask(null, this, (byte) 1), 3);
        }
    }
}
