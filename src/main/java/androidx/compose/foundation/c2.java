/*
 * Supplies a value from one stored object with no argument. Kind 0 reads a ScrollState through
 * ScrollState.a, kind 1 queries SafeWindowLayoutComponentProvider.g, and any higher kind builds an
 * AppEventsLogger.
 */
package androidx.compose.foundation;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import analytics.EventTracker;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.functions.Function0;

public final class c2 implements Function0 {
   // Selects which of the merged lambda bodies runs.
   public final int b;
   public final Object c;

   public c2(Object source, int kind) {
      this.b = kind;
      this.c = source;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.b) {
         case 0:
            result = ScrollState.a((ScrollState)this.c);
            break;
         case 1:
            result = SafeWindowLayoutComponentProvider.g((SafeWindowLayoutComponentProvider)this.c);
            break;
         default:
            // Kinds above 1 treat the stored object as an EventTracker and call newLogger with its
            // context on every invoke; nothing here keeps the result between calls.
            EventTracker tracker = (EventTracker)this.c;
            result = AppEventsLogger.Companion.newLogger(tracker.context);
      }

      return result;
   }
}
