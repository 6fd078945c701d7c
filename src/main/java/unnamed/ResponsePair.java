/*
 * Holds a zzxo value as first and a zzxm value as second in final fields; the constructor takes
 * them in that order.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxm;
import com.google.android.gms.internal.ads.zzxo;

public final class ResponsePair {
   public final zzxm second;
   public final zzxo first;

   public ResponsePair(zzxo first, zzxm second) {
      this.first = first;
      this.second = second;
   }
}
