/*
 * A Runnable that performs one deferred action on its target, chosen by the type byte. Each case
 * casts the target to the class that case expects and calls one no-argument method on it, either
 * directly or through a static method of that class that takes the target. A target of the wrong
 * class for its type fails with ClassCastException only when run.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ironsource.R8;
import com.ironsource.hg$b;

public final class TaskRunner implements Runnable {
   /**
    * Selects the action; values 0 to 28 each have their own case, and all other values share the
    * final one.
    */
   public final byte type;
   /**
    * Receiver of the action; its runtime class must match the class that type expects.
    */
   public final Object target;

   public TaskRunner(final Object target, final byte type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      byte type = this.type;
      final Object target = this.target;
      switch (type) {
         case 0:
            ((com.applovin.impl.e1) target).notifyDataSetChanged();
            break;
         case 1:
            com.inmobi.media.e5.a((com.inmobi.media.e5) target);
            break;
         case 2:
            com.chartboost.sdk.impl.el.a((com.chartboost.sdk.impl.el) target);
            break;
         case 3:
            ((com.zmaticoo.sdk.video.exo.mediacodec.f) target).b();
            break;
         case 4:
            com.mbridge.msdk.config.dynamic.utils.f.a((com.mbridge.msdk.config.dynamic.utils.f) target);
            break;
         case 5:
            ((com.adsurge.adn.o.f) target).b();
            break;
         case 6:
            ((com.zmaticoo.sdk.flow.components.banner.f) target).k();
            break;
         // SharedPreferences.Editor.commit writes synchronously on whatever thread runs this task,
         // and its boolean result is discarded.
         case 7:
            ((SharedPreferences.Editor) target).commit();
            break;
         case 8:
            com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g) target);
            break;
         case 9:
            ((com.zmaticoo.sdk.flow.components.video.template.hybrid.bridge.g) target).a();
            break;
         case 10:
            com.vungle.ads.internal.ui.view.g.a((com.vungle.ads.internal.ui.view.g) target);
            break;
         case 11:
            com.ironsource.gc.Q((com.ironsource.gc) target);
            break;
         case 12:
            ((com.zmaticoo.sdk.okhttp3.internal.connection.h) target).a();
            break;
         case 13:
            ((com.adsurge.adn.P.h) target).b();
            break;
         case 14:
            com.applovin.impl.mediation.h.k((com.applovin.impl.mediation.h) target);
            break;
         case 15:
            com.applovin.impl.h6.f((com.applovin.impl.h6) target);
            break;
         case 16:
            com.ironsource.hg.f((com.ironsource.hg) target);
            break;
         case 17:
            com.ironsource.hg.g((R8) target);
            break;
         case 18:
            hg$b.b((hg$b) target);
            break;
         // Types 19 to 28 are handled in a nested switch; any value outside 0 to 28, negatives
         // included, reaches the innermost default.
         default:
            switch (type) {
               case 19:
                  com.vungle.ads.internal.load.i.i((com.vungle.ads.internal.load.i) target);
                  break;
               case 20:
                  ((com.zmaticoo.sdk.flow.components.endcard.i) target).l();
                  break;
               case 21:
                  ((com.zmaticoo.sdk.base.common.banner.j) target).h();
                  break;
               case 22:
                  com.applovin.impl.j5.b((com.applovin.impl.j5) target);
                  break;
               case 23:
                  com.applovin.impl.k6.g((com.applovin.impl.k6) target);
                  break;
               case 24:
                  com.applovin.impl.l6.p((com.applovin.impl.l6) target);
                  break;
               case 25:
                  ((com.zmaticoo.sdk.flow.components.video.template.hybrid.n) target).a();
                  break;
               case 26:
                  ((com.zmaticoo.sdk.flow.components.endcard.o) target).f();
                  break;
               case 27:
                  com.chartboost.sdk.impl.oc.a((com.chartboost.sdk.impl.oc) target);
                  break;
               case 28:
                  com.inmobi.media.p2.a((com.inmobi.media.p2) target);
                  break;
               // Catch-all branch: type 29 or -1 both cast the target to executor.q and call b().
               default:
                  ((com.zmaticoo.sdk.base.common.executor.q) target).b();
            }
      }
   }
}
