/*
 * Groups small static hashing, setup and text helpers with a Bundleable creator whose fromBundle
 * delegates to ThumbRating.b.
 */
package androidx.compose.foundation;

import android.os.Bundle;

import androidx.compose.ui.unit.Dp;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.gms.internal.ads.zzeg;

import coroutines.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import values.LongValue;

public final class e1 implements Bundleable.Creator {
   /**
    * Folds a Dp hash into a running hash: with a Dp hash of 5, seed 2 and multiplier 31, the
    * result is (5+2)*31 = 217, and int overflow wraps silently.
    */
   public static int a(float value, int seed, int multiplier) {
      return (Dp.hashCode_impl(value) + seed) * multiplier;
   }

   public static int b(int seed, int multiplier, long value) {
      return (LongValue.hash(value) + seed) * multiplier;
   }

   /**
    * Calls prepare on the task before creating the flag, so the flag exists only after prepare
    * returns.
    */
   public static AtomicBoolean c(Task task, boolean initial) {
      task.prepare();
      return new AtomicBoolean(initial);
   }

   /**
    * Appends prefix then number to a builder that may already hold text, and passes the whole
    * buffer with the tag to zzeg.zzc.
    */
   public static void d(int number, String prefix, String tag, StringBuilder builder) {
      builder.append(prefix);
      builder.append(number);
      zzeg.zzc(tag, builder.toString());
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      return ThumbRating.b(bundle);
   }
}
