/*
 * Single-argument callback whose mode byte picks a job for three captured objects. The jobs are:
 * register an observer and return a disposable, map an enter/exit state to an alpha, remove a
 * pre-draw listener, or pass a view together with the objects to the external method c. The
 * captured objects are cast per mode when the callback is invoked, so each mode must be built with
 * matching arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiModeFunction extends ComposableLambdaBase implements ValueTransform {
   public final byte mode;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public MultiModeFunction(Object primary, Object secondary, Object tertiary, byte mode) {
      super(1);
      this.mode = mode;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final Object invoke(Object input) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (mode) {
         case 0: {
            ObserverRegistry registry = (ObserverRegistry)primary;
            ObserverOwner owner = (ObserverOwner)secondary;
            RegisteredObserver observer = (RegisteredObserver)tertiary;
            registry.register(owner, observer);
            return new ObserverDisposable(observer, (byte)0);
         }
         case 1: {
            EnterExitState state = (EnterExitState)input;
            float alpha = 1.0F;
            // Alpha starts at 1. The first mapped state keeps it, the second uses the enter fade's
            // alpha if there is one, and the third uses the exit fade's alpha or, with no exit
            // fade, the current value of the float state.
            switch (EnterExitStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
               case 1:
                  break;
               case 2: {
                  Fade fade = ((EnterTransition)primary).data.fade;
                  if (fade != null) {
                     alpha = fade.alpha;
                  }
                  break;
               }
               case 3: {
                  Fade fade = ((ExitTransition)secondary).data.fade;
                  if (fade != null) {
                     alpha = fade.alpha;
                  } else {
                     alpha = ((FloatState)tertiary).value;
                  }
                  break;
               }
               // An unmapped state calls the external g.a and returns null instead of an alpha.
               default:
                  io.bidmachine.g.a();
                  return null;
            }

            return alpha;
         }
         case 2: {
            ViewHost host = (ViewHost)primary;
            ViewTreeObserver observer = (ViewTreeObserver)secondary;
            PreDrawListener listener = (PreDrawListener)tertiary;
            // A dead ViewTreeObserver throws when used, so in that case the listener is removed
            // from the view's current observer instead.
            if (observer.isAlive()) {
               observer.removeOnPreDrawListener(listener);
            } else {
               host.view.getViewTreeObserver().removeOnPreDrawListener(listener);
            }

            return unit;
         }
         default: {
            View view = (View)input;
            com.facebook.appevents.i.c((io.bidmachine.rendering.model.u)primary, (io.bidmachine.rendering.internal.p)secondary, view, (CopyOnWriteArrayList)tertiary);
            return unit;
         }
      }
   }
}
