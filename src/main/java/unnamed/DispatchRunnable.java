/*
 * Runnable that forwards one boolean to one of several receivers. The kind byte given at
 * construction picks the receiver and the type target is cast to, so a mismatched target throws
 * ClassCastException when run. Kinds 1 and 7 change a stored player flag only when it differs and
 * then send event 23 with a BooleanEvent. Kind 6 catches any throwable and passes it to
 * io.bidmachine.core.a.i.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class DispatchRunnable implements Runnable {
   public final boolean flag;
   public final byte kind;
   public final Object target;

   public DispatchRunnable(final Object target, final boolean flag, final byte kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final void run() {
      // Kinds 0 to 11 have their own branch; any other value, including a negative byte, falls to
      // the default, which casts target to the exo audio class v.
      switch (this.kind) {
         case 0: {
            AudioEventListener listener = (AudioEventListener)((TypedHolder)this.target).second;
            String deviceInfo = Constants6.DEVICE_INFO;
            listener.onSkipSilenceEnabledChanged(this.flag);
            break;
         }
         case 1: {
            com.google.android.exoplayer2.c listener = ((HandlerEventDispatcher)this.target).listener;
            int sdkLevel = PlatformUtil.SDK_LEVEL;
            com.google.android.exoplayer2.d player = listener.b;
            // Only a real change is forwarded, so repeated runs with the same flag send no further
            // event 23.
            if (com.google.android.exoplayer2.d.c(player) != this.flag) {
               com.google.android.exoplayer2.d.d(player, this.flag);
               com.google.android.exoplayer2.d.r(player).sendEvent(23, new BooleanEvent((byte)2, this.flag));
            }
            break;
         }
         case 2:
            ((PhoneStateCallback)this.target).contextHolder.onStateChanged(true, this.flag);
            break;
         case 3:
            ((NetworkStateCallback)this.target).owner.updateState(true, this.flag);
            break;
         case 4:
            com.applovin.impl.adview.a.b((com.applovin.impl.adview.a)this.target, this.flag);
            break;
         case 5:
            com.mbridge.msdk.system.a.c((com.mbridge.msdk.system.a)this.target, this.flag);
            break;
         case 6:
            try {
               io.bidmachine.iab.mraid.y view = ((io.bidmachine.ads.networks.mraid.a)this.target).b;
               // A target whose view field is null is skipped without error.
               if (view != null) {
                  view.j.j(this.flag);
               }
            } catch (Throwable error) {
               io.bidmachine.core.a.i(error);
            }
            break;
         case 7: {
            io.bidmachine.media3.exoplayer.q listener = ((io.bidmachine.media3.exoplayer.audio.e)this.target).b;
            int sdkInt = io.bidmachine.media3.common.util.w.a_5;
            io.bidmachine.media3.exoplayer.t player = listener.b;
            // Same change-only rule as kind 1, but reading and writing the a0 field directly and
            // sending through m.e.
            if (player.a0 != this.flag) {
               player.a0 = this.flag;
               player.m.e(23, new BooleanEvent((byte)7, this.flag));
            }
            break;
         }
         case 8:
            com.ironsource.j9.b((com.ironsource.j9)this.target, this.flag);
            break;
         case 9:
            com.inmobi.media.ni.a((Context)this.target, this.flag);
            break;
         case 10:
            com.applovin.impl.q4.k((com.applovin.impl.q4)this.target, this.flag);
            break;
         case 11:
            com.applovin.impl.t8.c((WebView)this.target, this.flag);
            break;
         default:
            ((com.zmaticoo.sdk.video.exo.audio.v)this.target).a(this.flag);
      }

   }
}
