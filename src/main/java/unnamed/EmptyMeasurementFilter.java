/*
 * Empty implementation of the measurement base class. b reports 0, a ignores both arguments, and c
 * returns an immutable empty set.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.Collections;
import java.util.Set;

public final class EmptyMeasurementFilter extends zzaaa {
   @Override
   public final int b() {
      return 0;
   }

   @Override
   public final void a(final zzzq first, final zzzc second) {
   }

   @Override
   public final Set c() {
      return Collections.emptySet();
   }
}
