/*
 * Async transform step that, whatever its input, starts a load of the stored request through the
 * owner's loader. It records the pending result with the owner's tracker under a fixed code and
 * returns that result as the next future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzhcg;

import java.util.List;

public final class ReportingCallback implements zzhcg {
   public final byte kind;
   public final zzggt request;
   public final AdLoadCoordinator owner;

   public ReportingCallback(AdLoadCoordinator owner, zzggt request, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final ResultFuture zza(Object input) {
      byte kind = this.kind;
      zzggt request = this.request;
      AdLoadCoordinator owner = this.owner;
      PendingResult result;
      switch(kind) {
      case 0:
         // The input is only cast, to Void for kind 0 and to List otherwise; an input of any other
         // type throws ClassCastException.
         input = (Void)input;
         result = owner.loader.load(request);
         owner.tracker.track(15303, result);
         break;
      default:
         input = (List)input;
         result = owner.loader.load(request);
         owner.tracker.track(15303, result);
      }

      return result;
   }
}
