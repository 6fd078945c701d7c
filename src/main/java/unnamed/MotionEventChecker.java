package unnamed;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class MotionEventChecker {
   public static final MotionEventChecker INSTANCE = new MotionEventChecker();

   // True when both raw coordinates are finite (exponent bits not all set).
   public final boolean isFinitePointer(@NotNull MotionEvent event, int pointerIndex) {
      // Masking with Integer.MAX_VALUE drops the sign bit. Infinity then gives exactly 0x7F800000
      // and NaN gives more, so both fail.
      return (Float.floatToRawIntBits(event.getRawX(pointerIndex)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(event.getRawY(pointerIndex)) & Integer.MAX_VALUE) < 2139095040;
   }
}
