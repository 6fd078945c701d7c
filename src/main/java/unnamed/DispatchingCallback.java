/*
 * Single adapter that implements many listener and callback interfaces and forwards each call to
 * one delegate object. Where a method signature is shared by several users, the kind byte picks
 * which type the delegate is cast to and which method runs. Methods without a switch ignore kind
 * entirely. A wrong pairing of delegate and kind only shows up as a ClassCastException when the
 * callback fires.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.adsurge.adn.managers.localt.MMPIdFetcher;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.Gc;
import com.ironsource.I;

import java.util.List;
import java.util.Map;

public final class DispatchingCallback implements OnCompleteListener, GuardedSection,
        com.mbridge.msdk.config.component.info.provider.listener.a, MMPIdFetcher.AllDoneCallback,
        com.adsurge.adn.g0.b.a, ResultListener, com.zmaticoo.sdk.video.exo.mediacodec.a0,
        com.zmaticoo.sdk.video.exo.util.m, OnSuccessListener, com.zmaticoo.sdk.flow.components.helper.p,
        com.adsurge.adn.k.e, com.applovin.impl.sdk.d.b, com.zmaticoo.sdk.base.common.executor.o,
        com.zmaticoo.sdk.base.common.webview.y, com.applovin.impl.x4.b, E, com.zmaticoo.sdk.video.guava.k0, Gc,
        WindowInsetsListener, com.ironsource.kg, com.vungle.ads.internal.ui.view.b, com.zmaticoo.sdk.video.guava.d {
   /**
    * Chooses the branch in onComplete, get, the two-float and view-position a methods, accept,
    * apply and the Action a method.
    */
   public final byte kind;
   public final Object delegate;

   public DispatchingCallback(final Object delegate, final byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public void onComplete(final Task task) {
      // Kind 0 treats the delegate as an Intent and releases its wake lock; every other kind
      // completes the TaskHolder's completion with a null result.
      switch (this.kind) {
         case 0:
            AppUtils.releaseWakeLock((Intent)this.delegate);
            break;
         default:
            ((TaskHolder)this.delegate).completion.trySetResult(null);
      }

   }

   @Override
   public void onAllDone(final List list) {
      ((com.adsurge.adn.managers.localt.a)this.delegate).c(list);
   }

   @Override
   public void a(final Map map) {
      com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a)this.delegate, map);
   }

   @Override
   public final void onSuccess(final Object info) {
      com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c)this.delegate, (AppSetIdInfo)info);
   }

   /**
    * Loads pending events through a filter built with selector 27 and schedules an upload for each
    * one with arguments 1 and false. It returns null once every loaded event has been scheduled.
    */
   @Override
   public final Object execute() {
      RateEvent event = (RateEvent)this.delegate;
      for (EventContext context : (Iterable<EventContext>)((PendingEventStore)event.eventStore).loadEvents(new SwitchFunction((byte)27))) {
         ((ComponentHost)event.componentHost).scheduleUpload(context, 1, false);
      }

      return null;
   }

   @Override
   public final void a(final float value) {
      ((com.adsurge.adn.q.b)this.delegate).a(value);
   }

   @Override
   public final Object get() {
      // Kinds 12, 16 and 22 read d() from their own delegate types; any other kind calls c() on a
      // j0 delegate.
      switch (this.kind) {
         case 12:
            return ((com.adsurge.adn.q.d)this.delegate).d();
         case 16:
            return ((com.adsurge.adn.q.f)this.delegate).d();
         case 22:
            return ((com.adsurge.adn.q.j)this.delegate).d();
         default:
            return ((com.zmaticoo.sdk.video.exo.j0)this.delegate).c();
      }
   }

   @Override
   public final WindowInsetsData onApplyWindowInsets(final View view, final WindowInsetsData insets) {
      return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l)this.delegate, view, insets);
   }

   @Override
   public final int a_6(final Object codecInfo) {
      return com.zmaticoo.sdk.video.exo.mediacodec.b0.a((com.zmaticoo.sdk.video.exo.n0)this.delegate,
              (com.zmaticoo.sdk.video.exo.mediacodec.p)codecInfo);
   }

   @Override
   public final void a(final com.applovin.impl.sdk.d.a event) {
      com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e)this.delegate, event);
   }

   @Override
   public final void a(final Object value) {
      com.zmaticoo.sdk.video.exo.b0.a((com.zmaticoo.sdk.video.exo.h1)this.delegate, (com.zmaticoo.sdk.video.exo.x1)value);
   }

   @Override
   public final void a(float first, final float second) {
      // Kind 17 passes both floats to the banner delegate; all other kinds route them to the
      // static m.a helper with the delegate first.
      switch (this.kind) {
         case 17:
            ((com.zmaticoo.sdk.flow.components.banner.f)this.delegate).a(first, second);
            break;
         default:
            com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m)this.delegate, first, second);
      }

   }

   @Override
   public final void a(final View view, final float x, final float y) {
      // Kinds 10 and 18 go to the video and popup delegates; any other kind goes to the endcard i
      // delegate.
      switch (this.kind) {
         case 10:
            ((com.zmaticoo.sdk.flow.components.video.c)this.delegate).a(view, x, y);
            break;
         case 18:
            ((com.zmaticoo.sdk.flow.components.video.popup.f)this.delegate).a(view, x, y);
            break;
         default:
            ((com.zmaticoo.sdk.flow.components.endcard.i)this.delegate).a(view, x, y);
      }

   }

   @Override
   public final void a(final boolean enabled) {
      com.ironsource.j9.c((com.ironsource.j9)this.delegate, enabled);
   }

   @Override
   public final void accept(final Object value) {
      // Kind 14 casts the value to a network bean, the default to an endcard b item, so the value
      // type must match the kind.
      switch (this.kind) {
         case 14:
            ((com.zmaticoo.sdk.flow.components.endcard.c)this.delegate).a((com.zmaticoo.sdk.base.network.bean.e)value);
            break;
         default:
            ((com.zmaticoo.sdk.flow.components.endcard.d)this.delegate).a((com.zmaticoo.sdk.flow.components.endcard.b)value);
      }

   }

   @Override
   public final Object apply(final Object value) {
      // Kinds 6 and 11 call static helpers with the delegate and an m5 value. The default runs a
      // on the mp4 o delegate with a v value and returns its result.
      switch (this.kind) {
         case 6:
            return com.applovin.impl.sdk.ad.b.B((AdDataSource)this.delegate, (com.applovin.impl.m5)value);
         case 11:
            return com.applovin.impl.c3.t((com.applovin.impl.c3)this.delegate, (com.applovin.impl.m5)value);
         default:
            return ((com.zmaticoo.sdk.video.exo.extractor.mp4.o)this.delegate)
                    .a((com.zmaticoo.sdk.video.exo.extractor.mp4.v)value);
      }
   }

   /**
    * All three values pass on unchanged apart from casts; a non-null error that is not an
    * Exception throws ClassCastException.
    */
   @Override
   public final void a(final boolean success, final Object result, final Object error) {
      com.applovin.impl.h6.e((com.applovin.impl.h6)this.delegate, success, (com.applovin.impl.t2)result, (Exception)error);
   }

   @Override
   public final void a(final Action action) {
      // Kind 26 expects a Handler as delegate; any other kind expects an environment thread b
      // object.
      switch (this.kind) {
         case 26:
            com.ironsource.lg.b((Handler)this.delegate, action);
            break;
         default:
            com.ironsource.lg.d((com.ironsource.environment.thread.b)this.delegate, action);
      }

   }

   @Override
   public final B a(final C first, final I second) {
      return com.ironsource.hc.l((com.ironsource.hc)this.delegate, first, second);
   }
}
