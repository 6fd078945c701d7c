/*
 * Wraps an ExoPlayer Timeline: every period it fills is marked as a placeholder and every window
 * gets its k flag set, with everything else done by yw3.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class TimelineWrapper extends yw3 {
   @Override
   public final PeriodHolder f(int periodIndex, PeriodHolder period, boolean includeIds) {
      super.f(periodIndex, period, includeIds);
      // This is set after super.f so the delegate's fill cannot overwrite it.
      period.placeholder = true;
      return period;
   }

   @Override
   public final com.google.android.exoplayer2.g m(int windowIndex, com.google.android.exoplayer2.g window, long positionUs) {
      super.m(windowIndex, window, positionUs);
      // As with periods, the flag is set only after the delegate has filled the window.
      window.k = true;
      return window;
   }

   public TimelineWrapper(Timeline timeline) {
      super(timeline);
   }
}
