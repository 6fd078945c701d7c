/*
 * Relays window focus changes to one of four targets, with kind choosing which. Kind 0 updates a
 * WindowFocusHolder. The other kinds forward the new focus to Qq.a or to the com.adsurge.adn.q
 * types.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.inmobi.media.Qq;
import kotlin.jvm.internal.Intrinsics;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
   public final byte kind;
   public final Object target;

   public WindowFocusListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            WindowFocusHolder holder = (WindowFocusHolder)target;
            // The listener runs only when the new focus differs from lastFocus, so repeated events
            // with the same focus are dropped. While lastFocus is null, any event fires.
            if (!Intrinsics.areEqual(holder.lastFocus, hasFocus)) {
               holder.lastFocus = hasFocus;
               holder.listener.invoke(hasFocus);
            }

            return;
         case 1:
            Qq.a((FocusObserver)target, hasFocus);
            return;
         case 2:
            ((com.adsurge.adn.q.k)target).c(hasFocus);
            return;
         default:
            com.adsurge.adn.q.l.D((com.adsurge.adn.q.l)target, hasFocus);
      }
   }
}
