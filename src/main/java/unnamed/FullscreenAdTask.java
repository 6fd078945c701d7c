/*
 * Runnable that defers one static MaxFullscreenAdImpl call, made with the stored ad and placement,
 * to whatever thread or executor runs it.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdTask implements Runnable {
   public final MaxFullscreenAdImpl ad;
   public final String placement;
   public final byte action;

   public FullscreenAdTask(MaxFullscreenAdImpl ad, String placement, byte action) {
      this.action = action;
      this.ad = ad;
      this.placement = placement;
   }

   @Override
   public final void run() {
      // Action 0 calls e and 1 calls t; every other byte value falls through to s.
      switch (this.action) {
         case 0:
            MaxFullscreenAdImpl.e(this.ad, this.placement);
            return;
         case 1:
            MaxFullscreenAdImpl.t(this.ad, this.placement);
            return;
         default:
            MaxFullscreenAdImpl.s(this.ad, this.placement);
            return;
      }
   }
}
